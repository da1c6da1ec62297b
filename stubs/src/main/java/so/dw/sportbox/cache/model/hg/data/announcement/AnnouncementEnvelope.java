// Stand-in for the odds feed library's announcement message: one crown-site announcement (text, date yy-MM-dd, number).
package so.dw.sportbox.cache.model.hg.data.announcement;

import java.io.Serializable;

public class AnnouncementEnvelope implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    private String datetime;
    private String num;

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getDatetime() { return datetime; }

    public void setDatetime(String datetime) { this.datetime = datetime; }

    public String getNum() { return num; }

    public void setNum(String num) { this.num = num; }
}
