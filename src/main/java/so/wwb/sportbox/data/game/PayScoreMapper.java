package so.wwb.sportbox.data.game;

import java.util.Map;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.game.po.PayScore;

public interface PayScoreMapper extends IBaseMapper<PayScore, Integer> {

    /** The pay score record of the call's datasource (site): the context's DataSourceId. */
    PayScore getPayScore();

    /**
     * Adds the record's totalScore and/or demoTotalScore (signed amounts) to its totals, keeps finallyPayScore when
     * given, and works out the percent again; 0 rows when a total would drop below what is used.
     */
    int updatePayScore(PayScore payScore);

    /**
     * Gives a bet's stake back to its site's pay score: use_score and demo_use_score drop by the map's "score" and
     * "demoScore" (absent counts as 0; negative takes it again) for site "siteId", and the percent is worked out again.
     */
    int rechargePayScore(Map<String, Object> params);

    /**
     * Charges a bet's stake to its site's pay score (useScore, demoUseScore; absent counts as 0, negative gives it back) and
     * returns what is left of the charged score (demo when demoUseScore is given); below 0 means the score is used up,
     * 0 when the site has no pay score.
     */
    double addPayScore(PayScore payScore);

    /** The pay score record of the site (null when it has none). */
    PayScore getPayScoreBySiteId(Integer siteId);
}
