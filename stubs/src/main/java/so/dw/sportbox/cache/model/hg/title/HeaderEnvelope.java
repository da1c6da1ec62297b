// Stand-in for the odds feed library's title envelope: the number of matches per sport in one region.
package so.dw.sportbox.cache.model.hg.title;

import java.io.Serializable;

public class HeaderEnvelope implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer football;
    private Integer basketball;
    private Integer tennis;
    private Integer volleyball;
    private Integer baseball;
    private Integer other;
    private Integer badminton;
    private Integer snooker;
    private Integer tableTennis;

    public Integer getFootball() { return football; }

    public void setFootball(Integer football) { this.football = football; }

    public Integer getBasketball() { return basketball; }

    public void setBasketball(Integer basketball) { this.basketball = basketball; }

    public Integer getTennis() { return tennis; }

    public void setTennis(Integer tennis) { this.tennis = tennis; }

    public Integer getVolleyball() { return volleyball; }

    public void setVolleyball(Integer volleyball) { this.volleyball = volleyball; }

    public Integer getBaseball() { return baseball; }

    public void setBaseball(Integer baseball) { this.baseball = baseball; }

    public Integer getOther() { return other; }

    public void setOther(Integer other) { this.other = other; }

    public Integer getBadminton() { return badminton; }

    public void setBadminton(Integer badminton) { this.badminton = badminton; }

    public Integer getSnooker() { return snooker; }

    public void setSnooker(Integer snooker) { this.snooker = snooker; }

    public Integer getTableTennis() { return tableTennis; }

    public void setTableTennis(Integer tableTennis) { this.tableTennis = tableTennis; }
}
