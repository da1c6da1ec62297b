// Stand-in for the in-house framework's random string tool: commons-lang3's RandomStringUtils under the framework's name.
package org.soul.commons.lang.string;

import org.apache.commons.lang3.RandomStringUtils;

public class RandomStringTool extends RandomStringUtils {
}
