package so.wwb.sportbox.iservice.game;

/** The no-result alert: matches past their sport's wait with no result are recorded and pushed to the boss. */
public interface INoResultService {

    void start();
}
