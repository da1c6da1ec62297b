// Stand-in for the odds feed library's maintenance message: the crown site's maintenance window (epoch millis).
package so.dw.sportbox.cache.model.hg.data;

import java.io.Serializable;

public class MaintenanceEnvelope implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long startTime;
    private Long endTime;

    public Long getStartTime() { return startTime; }

    public void setStartTime(Long startTime) { this.startTime = startTime; }

    public Long getEndTime() { return endTime; }

    public void setEndTime(Long endTime) { this.endTime = endTime; }
}
