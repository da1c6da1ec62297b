package so.wwb.sportbox.model.manager.match.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * A play maintenance window (play_maintenance): while playing is on, betting on the date region, game and play type is closed from startTime to endTime; "all" covers every value.
 */
public class PlayMaintenance implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String dateType;
    private String gameType;
    private String playType;
    private Boolean playing;
    private Date startTime;
    private Date endTime;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getDateType() { return dateType; }

    public void setDateType(String dateType) { this.dateType = dateType; }

    public String getGameType() { return gameType; }

    public void setGameType(String gameType) { this.gameType = gameType; }

    public String getPlayType() { return playType; }

    public void setPlayType(String playType) { this.playType = playType; }

    public Boolean getPlaying() { return playing; }

    public void setPlaying(Boolean playing) { this.playing = playing; }

    public Date getStartTime() { return startTime; }

    public void setStartTime(Date startTime) { this.startTime = startTime; }

    public Date getEndTime() { return endTime; }

    public void setEndTime(Date endTime) { this.endTime = endTime; }
}
