package so.wwb.sportbox.model.manager.api.envelope.param;

/**
 * Parameters of the partner API's MATCH action: the day, as yyyyMMdd.
 */
public class MatchParam extends RequestEnvelope {

    private static final long serialVersionUID = 1L;

    private String date;

    public String getDate() { return date; }

    public void setDate(String date) { this.date = date; }
}
