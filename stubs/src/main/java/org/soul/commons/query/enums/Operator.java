// Stand-in for the in-house framework's query operators; each knows its SQL form.
package org.soul.commons.query.enums;

public enum Operator {
    EQ("="), NE("<>"), GT(">"), GE(">="), LT("<"), LE("<="),
    IN("IN"), NOT_IN("NOT IN"),
    /** contains: %value% */
    LIKE("LIKE"),
    /** starts with: value% */
    LIKE_S("LIKE"),
    /** ends with: %value */
    LIKE_E("LIKE"),
    IS_NULL("IS NULL"), IS_NOT_NULL("IS NOT NULL");

    private final String sql;

    Operator(String sql) {
        this.sql = sql;
    }

    public String getSql() {
        return sql;
    }
}
