// Stand-in for the in-house framework's sort direction.
package org.soul.commons.query.sort;

public enum Direction {
    ASC, DESC
}
