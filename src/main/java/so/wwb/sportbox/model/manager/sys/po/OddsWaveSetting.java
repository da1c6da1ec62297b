package so.wwb.sportbox.model.manager.sys.po;

import org.soul.commons.support.IEntity;

/**
 * The odds-wave limits of a game play: when status is on, a bet is refused once its odds changed more than number times or by more than odds within time.
 */
public class OddsWaveSetting implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer gamePlayId;
    private Double odds;
    private Integer number;
    private Integer time;
    private Boolean status;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getGamePlayId() { return gamePlayId; }

    public void setGamePlayId(Integer gamePlayId) { this.gamePlayId = gamePlayId; }

    public Double getOdds() { return odds; }

    public void setOdds(Double odds) { this.odds = odds; }

    public Integer getNumber() { return number; }

    public void setNumber(Integer number) { this.number = number; }

    public Integer getTime() { return time; }

    public void setTime(Integer time) { this.time = time; }

    public Boolean getStatus() { return status; }

    public void setStatus(Boolean status) { this.status = status; }
}
