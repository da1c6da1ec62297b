package so.wwb.sportbox.model.manager.api.envelope.result;

import java.io.Serializable;

/**
 * Result of the partner API's MATCH action: the day's matches as one JSON string, and how many there are.
 */
public class Matches implements Serializable {

    private static final long serialVersionUID = 1L;

    private String matches;
    private Integer totalCount;

    public String getMatches() { return matches; }

    public void setMatches(String matches) { this.matches = matches; }

    public Integer getTotalCount() { return totalCount; }

    public void setTotalCount(Integer totalCount) { this.totalCount = totalCount; }
}
