package so.wwb.sportbox.model.merchant.betting.po;

import java.io.Serializable;

/**
 * The odds of one play side read from a cached match: the odds, the line (project, e.g. the handicap) and which side
 * it is (isWho).
 */
public class Odds implements Serializable {

    private static final long serialVersionUID = 1L;

    private Float odds;
    private String project;
    private String isWho;

    public Odds() {
    }

    public Odds(Float odds, String project, String isWho) {
        this.odds = odds;
        this.project = project;
        this.isWho = isWho;
    }

    public Float getOdds() { return odds; }

    public void setOdds(Float odds) { this.odds = odds; }

    public String getProject() { return project; }

    public void setProject(String project) { this.project = project; }

    public String getIsWho() { return isWho; }

    public void setIsWho(String isWho) { this.isWho = isWho; }
}
