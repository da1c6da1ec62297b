package so.wwb.sportbox.data.stat;

import java.util.List;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.stat.po.MonthlyProfile;

public interface MonthlyProfileMapper extends IBaseMapper<MonthlyProfile, Integer> {

    /** The years that have statistics, latest first. */
    List<Integer> selectYear();

    /** The months (1-12) that have statistics, in order. */
    List<Integer> selectMonth();
}
