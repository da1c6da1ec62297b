package so.wwb.sportbox.data.game;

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
}
