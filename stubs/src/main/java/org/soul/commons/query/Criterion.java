// Stand-in for the in-house framework's single query term: property, operator, value.
package org.soul.commons.query;

import java.io.Serializable;

import org.soul.commons.query.enums.Operator;

public class Criterion implements Serializable {

    private String property;
    private Operator operator;
    private Object value;

    public Criterion() {
    }

    public Criterion(String property, Operator operator, Object value) {
        this.property = property;
        this.operator = operator;
        this.value = value;
    }

    public String getProperty() { return property; }

    public void setProperty(String property) { this.property = property; }

    public Operator getOperator() { return operator; }

    public void setOperator(Operator operator) { this.operator = operator; }

    public Object getValue() { return value; }

    public void setValue(Object value) { this.value = value; }
}
