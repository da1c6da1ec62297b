// Stand-in for the in-house framework's sort order on one property.
package org.soul.commons.query.sort;

import java.io.Serializable;

public class Order implements Serializable {

    private String property;
    private Direction direction = Direction.ASC;

    public Order() {
    }

    public Order(String property) {
        this.property = property;
    }

    public Order(String property, Direction direction) {
        this.property = property;
        this.direction = direction;
    }

    public static Order asc(String property) {
        return new Order(property, Direction.ASC);
    }

    public static Order desc(String property) {
        return new Order(property, Direction.DESC);
    }

    public String getProperty() { return property; }

    public void setProperty(String property) { this.property = property; }

    public Direction getDirection() { return direction; }

    public void setDirection(Direction direction) { this.direction = direction; }
}
