package so.wwb.sportbox.data.manager.match;

import java.util.List;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.match.po.CountMatchesBill;

public interface CountMatchesBillMapper extends IBaseMapper<CountMatchesBill, Integer> {

    /** Adds one bill per item to its site, match and onlykey, making the row when there is none; rows written. */
    int addBill(List<CountMatchesBill> list);

    /** Takes one bill per item off its site, match and onlykey; rows written. */
    int decBill(List<CountMatchesBill> list);
}
