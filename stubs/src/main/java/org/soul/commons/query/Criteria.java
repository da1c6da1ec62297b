// Stand-in for the in-house framework's query criteria: a tree of terms joined by AND or OR.
// Terms whose value is null are dropped (except IS_NULL / IS_NOT_NULL); the generic mapper renders the tree to SQL.
package org.soul.commons.query;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.soul.commons.query.enums.Operator;

public class Criteria implements Serializable {

    private boolean or;
    /** Criterion or Criteria */
    private List<Object> items = new ArrayList<>();

    public static Criteria add(String property, Operator operator, Object value) {
        return new Criteria().addAnd(property, operator, value);
    }

    public static Criteria and(Criteria... criterias) {
        Criteria c = new Criteria();
        c.items.addAll(Arrays.asList(criterias));
        return c;
    }

    public static Criteria and(Criterion... criterions) {
        Criteria c = new Criteria();
        c.items.addAll(Arrays.asList(criterions));
        return c;
    }

    public static Criteria or(Criteria... criterias) {
        Criteria c = new Criteria();
        c.or = true;
        c.items.addAll(Arrays.asList(criterias));
        return c;
    }

    public static Criteria or(Criterion... criterions) {
        Criteria c = new Criteria();
        c.or = true;
        c.items.addAll(Arrays.asList(criterions));
        return c;
    }

    private Criteria join(boolean or, Object item) {
        if (this.or != or && items.size() > 1) {
            Criteria old = new Criteria();
            old.or = this.or;
            old.items = this.items;
            this.items = new ArrayList<>();
            this.items.add(old);
        }
        this.or = or;
        this.items.add(item);
        return this;
    }

    public Criteria addAnd(String property, Operator operator, Object value) {
        return join(false, new Criterion(property, operator, value));
    }

    public Criteria addAnd(Criterion criterion) {
        return join(false, criterion);
    }

    public Criteria addAnd(Criteria... criterias) {
        for (Criteria c : criterias) {
            join(false, c);
        }
        return this;
    }

    public Criteria addOr(String property, Operator operator, Object value) {
        return join(true, new Criterion(property, operator, value));
    }

    public Criteria addOr(Criterion criterion) {
        return join(true, criterion);
    }

    /** Adds the given criteria as one group joined by OR, which must hold besides this criteria: this AND (c1 OR c2 ...). */
    public Criteria addOr(Criteria... criterias) {
        return join(false, or(criterias));
    }

    public boolean isOr() {
        return or;
    }

    public List<Object> getItems() {
        return items;
    }

    /** The leaf terms, in order. */
    public Criterion[] getCriterions() {
        List<Criterion> list = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof Criterion) {
                list.add((Criterion) item);
            } else {
                list.addAll(Arrays.asList(((Criteria) item).getCriterions()));
            }
        }
        return list.toArray(new Criterion[0]);
    }
}
