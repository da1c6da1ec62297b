// Stand-in for the odds feed library's query envelope: what a match-list request reads from the central cache,
// derived from the play type (7 digits), the site's region code, the start date, the league filter and the page.
package so.dw.sportbox.cache.font;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.soul.commons.lang.DateTool;

import so.dw.sportbox.cache.model.hg.enums.DataRegionTypeEnum;
import so.dw.sportbox.cache.model.hg.enums.SportRegionEnum;
import so.dw.sportbox.model.common.enums.SportGameEnum;

public class ParamEnvelope implements Serializable {

    private static final long serialVersionUID = 1L;

    private SportGameEnum gameEnum;
    private SportRegionEnum regionEnum;
    private DataRegionTypeEnum dataTypeEnum;
    /** The requested start day as yyyyMMdd, or null. */
    private String source;
    /** The requested start day, or for early matches without one today 00:00. */
    private Date date;
    /** Early matches without a start day: every match from today on. */
    private boolean future;
    /** No date filter (today and live without a start day). */
    private boolean all;
    /** The league ids asked for, comma-separated, or null. */
    private String leagues;
    private List<String> leagueFilter;
    private Set<String> leagueKeys = new HashSet<>();
    private String special;
    private Integer pageNo;

    /**
     * @param type the play type (e.g. 3010000)
     * @param region the site's region code (GameRegionEnum: "1" live, "0" today, "2" early)
     * @param startTime the start day, yyyy-MM-dd or yyyyMMdd, or empty
     * @param lsids league ids, comma-separated, or empty
     */
    public ParamEnvelope(String type, String region, String startTime, String lsids, String special, Integer pageNo) {
        this.gameEnum = SportGameEnum.of(type);
        this.regionEnum = SportRegionEnum.ofGameRegion(region);
        this.dataTypeEnum = DataRegionTypeEnum.of(type, regionEnum);
        this.special = special;
        this.pageNo = pageNo == null ? 1 : pageNo;
        if (lsids != null && !lsids.trim().isEmpty()) {
            this.leagues = lsids;
            this.leagueFilter = new ArrayList<>(Arrays.asList(lsids.split(",")));
        } else {
            this.leagueFilter = new ArrayList<>();
        }
        if (startTime != null && !startTime.trim().isEmpty()) {
            this.source = startTime.trim().replaceAll("-", "");
            this.date = DateTool.parseDate(source, "yyyyMMdd");
        } else if (regionEnum == SportRegionEnum.MORNING) {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            this.date = c.getTime();
            this.future = true;
        } else {
            this.all = true;
        }
    }

    public SportGameEnum getGameEnum() { return gameEnum; }

    public SportRegionEnum getRegionEnum() { return regionEnum; }

    public DataRegionTypeEnum getDataTypeEnum() { return dataTypeEnum; }

    public String getSource() { return source; }

    public Date getDate() { return date; }

    public boolean isFuture() { return future; }

    public boolean isAll() { return all; }

    public String getLeagues() { return leagues; }

    public List<String> getLeagueFilter() { return leagueFilter; }

    public Set<String> getLeagueKeys() { return leagueKeys; }

    public void setLeagueKeys(Set<String> leagueKeys) { this.leagueKeys = leagueKeys; }

    public String getSpecial() { return special; }

    public Integer getPageNo() { return pageNo; }
}
