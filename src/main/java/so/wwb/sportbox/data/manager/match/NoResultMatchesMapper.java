package so.wwb.sportbox.data.manager.match;

import java.util.List;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.match.po.NoResultMatches;
import so.wwb.sportbox.model.manager.match.vo.NoResultMatchesVo;

public interface NoResultMatchesMapper extends IBaseMapper<NoResultMatches, Integer> {

    int batchInsertNoResultMatches(List<NoResultMatches> list);

    /** Sets the result's status on the record with the result's id. */
    int updateStatus(NoResultMatchesVo vo);
}
