/*
 * Models one node of a nested tree. Each entry keeps its children in a TreeSet, ordered by
 * compareTo on feed order first and then on the key.
 */
package so.wwb.sportbox.model.merchant.bet.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.TreeSet;

/**
 * A champion (outright) entry of the feed: rank "0" league, "1" group, "2" team with its odds; childs are the entries
 * one rank below, in feed order.
 */
public class GeTyChampion implements Serializable, Comparable<GeTyChampion> {

    private static final long serialVersionUID = 1L;

    private String onlyKey;
    private String parentKey;
    private String rank;
    private String tname;
    private Date startTime;
    private Integer order;
    private BigDecimal odds;
    /**
     * A TreeSet spots duplicates through compareTo, not equals, so two children with the same
     * order and key count as one and the second add is dropped.
     */
    private TreeSet<GeTyChampion> childs;

    /** By feed order, then by key. */
    @Override
    public int compareTo(GeTyChampion o) {
        // A null order sorts as 0. For example, order 2 against null compares 2 with 0 and returns
        // a positive value, so the entry with the null order comes first.
        int c = Integer.compare(order == null ? 0 : order, o.order == null ? 0 : o.order);
        if (c != 0) {
            return c;
        }
        // String.valueOf turns a null key into the text "null", which avoids a
        // NullPointerException but makes a null key tie with a real key "null".
        return String.valueOf(onlyKey).compareTo(String.valueOf(o.onlyKey));
    }

    public String getOnlyKey() { return onlyKey; }

    public void setOnlyKey(String onlyKey) { this.onlyKey = onlyKey; }

    public String getParentKey() { return parentKey; }

    public void setParentKey(String parentKey) { this.parentKey = parentKey; }

    public String getRank() { return rank; }

    public void setRank(String rank) { this.rank = rank; }

    public String getTname() { return tname; }

    public void setTname(String tname) { this.tname = tname; }

    public Date getStartTime() { return startTime; }

    public void setStartTime(Date startTime) { this.startTime = startTime; }

    public Integer getOrder() { return order; }

    public void setOrder(Integer order) { this.order = order; }

    public BigDecimal getOdds() { return odds; }

    public void setOdds(BigDecimal odds) { this.odds = odds; }

    public TreeSet<GeTyChampion> getChilds() { return childs; }

    public void setChilds(TreeSet<GeTyChampion> childs) { this.childs = childs; }
}
