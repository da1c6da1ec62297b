package so.wwb.sportbox.service.merchant.game;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.soul.commons.lang.DateTool;
import org.springframework.jdbc.core.JdbcTemplate;

import redis.clients.jedis.JedisPooled;
import so.dw.sportbox.cache.tools.CentraCacheTool;
import so.dw.sportbox.cache.model.hg.enums.DataRegionTypeEnum;
import so.dw.sportbox.cache.model.hg.enums.SportRegionEnum;
import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.model.CacheBase;
import so.wwb.sportbox.model.enums.game.GameRegionEnum;
import so.wwb.sportbox.model.merchant.bet.vo.MatchesVo;
import so.wwb.sportbox.model.merchant.bet.cache.CcMapEx;
import so.wwb.sportbox.model.merchant.betting.po.SportsVo;

/** Leagues (ty_league) and central-cache pages written as the odds feed would. */
public abstract class FeedCacheTestData extends ProviderTestBase {

    protected final JdbcTemplate jdbc = new JdbcTemplate(service(DataSource.class));
    protected final CentraCacheTool cache = service(CentraCacheTool.class);
    protected final long run = System.nanoTime() % 1_000_000_000L;
    protected final String today = DateTool.formatDate(new Date(), "yyyyMMdd");
    private int seq;

    public static List<Integer> ids(List<? extends SportsVo> mats) {
        List<Integer> ids = new ArrayList<>();
        mats.forEach(m -> ids.add(m.getId()));
        return ids;
    }

    public static List<Integer> ids(SportsVo... mats) {
        return ids(List.of(mats));
    }

    /** A request for page 1 of today's matches of the sport and play type. */
    protected static MatchesVo today(int lottery, String type) {
        MatchesVo vo = new MatchesVo();
        vo.setLottery(lottery);
        vo.setType(type);
        vo.setGameRegionEnum(GameRegionEnum.TODAY);
        vo.setDataRegionTypeEnum(DataRegionTypeEnum.of(type, SportRegionEnum.TODAY));
        vo.setPageNo(1);
        return vo;
    }

    /** A league of the sport with the risk rank (null: never sealed); the sport's league cache is dropped. */
    protected int league(int type, String riskRank) {
        int id = jdbc.queryForObject("INSERT INTO ty_league (name, type, risk_rank) VALUES (?, ?, ?) RETURNING id", Integer.class,
                "L" + run + "_" + ++seq, type, riskRank);
        CacheBase.refreshLeague(type);
        return id;
    }

    /** A match of the sport in the league, with a unique id (also its detail id), onlykey and mat code. */
    protected <T extends SportsVo> T match(T mat, int type, int leagueId, int epage, int order) {
        int n = ++seq;
        mat.setId((int) (run % 100_000_000) * 10 + n);
        mat.setMatchesDetailId(mat.getId());
        mat.setMatchesId(mat.getId());
        mat.setMatCode(n);
        mat.setType(type);
        mat.setLeagueId(leagueId);
        mat.setOnlykey("K" + run + "_" + n);
        mat.setHteam("H" + n);
        mat.setGteam("G" + n);
        mat.setStartTime(new Date());
        mat.setCreateDateTime(new Date());
        mat.setEpage(epage);
        mat.setOrder(order);
        return mat;
    }

    /** The league -> match key -> match map of the matches (keyed by id). */
    @SafeVarargs
    protected final <T extends SportsVo> CcMapEx<String, CcMapEx<String, T>> leagues(T... mats) {
        CcMapEx<String, CcMapEx<String, T>> f = new CcMapEx<>();
        for (T mat : mats) {
            f.get(String.valueOf(mat.getLeagueId()), new CcMapEx<>()).put(String.valueOf(mat.getId()), mat);
        }
        return f;
    }

    /** Page 1 of "sport:region:page type": its data set "F", page count 1, and today's list of its leagues. */
    @SafeVarargs
    protected final <T extends SportsVo> void page(String pageKey, T... mats) {
        Map<String, Serializable> data = new HashMap<>();
        data.put("F", leagues(mats));
        cache.cacheData(pageKey + ":01:0", data);
        try (JedisPooled jedis = new JedisPooled("localhost", 6379)) {
            jedis.set("PAGE_KEY:" + pageKey, "1");
        }
        List<String> list = new ArrayList<>();
        String day = today.substring(2) + ":" + today;
        for (T mat : mats) {
            list.add("L:" + pageKey + ":" + day + ":" + mat.getLeagueId());
        }
        cache.cacheData("LEAGUE:" + pageKey + ":" + day, String.join(",", list));
    }
}
