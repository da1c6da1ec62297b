// Stand-in for the in-house framework's pinyin tool: ASCII letters and digits are kept (lower case), every other character becomes its code point in hex, so a name gives one stable ASCII key.
package org.soul.commons.cn;

public class PinYinTool {

    public static String getPinYin(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        text.codePoints().forEach(c -> {
            if (c < 128 && Character.isLetterOrDigit(c)) {
                sb.append(Character.toLowerCase((char) c));
            } else if (!Character.isWhitespace(c)) {
                sb.append(Integer.toHexString(c));
            }
        });
        return sb.toString();
    }
}
