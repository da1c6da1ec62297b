// Stand-in for the in-house framework's Dubbo provider filter; the project's own filter logs under its name.
package org.soul.service.dubbo;

public class DubboProviderFilter {
}
