// Stand-in for the in-house framework's yes/no enum, with its boolean.
package org.soul.commons.enums;

public enum YesNot {
    YES(true),
    NOT(false);

    private final boolean bool;

    YesNot(boolean bool) {
        this.bool = bool;
    }

    public boolean getBool() {
        return bool;
    }
}
