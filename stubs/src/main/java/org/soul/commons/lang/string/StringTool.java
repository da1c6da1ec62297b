// Stand-in for the in-house framework's string tool: commons-lang3's StringUtils under the framework's name.
package org.soul.commons.lang.string;

import org.apache.commons.lang3.StringUtils;

public class StringTool extends StringUtils {
}
