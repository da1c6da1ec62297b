// Stand-in for the in-house framework's IP helper: IPv4 text to its number.
package org.soul.commons.net;

public class IpTool {

    /** The IPv4 address "a.b.c.d" as a number (a*2^24 + ...); -1 when the text is blank or not an IPv4 address. */
    public static long ipv4StringToLong(String ip) {
        if (ip == null) {
            return -1;
        }
        String[] parts = ip.trim().split("\\.", -1);
        if (parts.length != 4) {
            return -1;
        }
        long value = 0;
        for (String part : parts) {
            if (!part.matches("\\d{1,3}") || Integer.parseInt(part) > 255) {
                return -1;
            }
            value = value * 256 + Integer.parseInt(part);
        }
        return value;
    }
}
