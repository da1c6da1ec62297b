// Stand-in for the in-house framework's enum lookup by code.
package org.soul.commons.enums;

public class EnumTool {

    /** The constant whose code equals the given code, or null. */
    public static <E extends Enum<E> & ICodeEnum> E enumOf(Class<E> type, String code) {
        for (E e : type.getEnumConstants()) {
            if (e.getCode().equals(code)) {
                return e;
            }
        }
        return null;
    }
}
