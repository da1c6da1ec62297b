package so.wwb.sportbox.data.manager.sys;

import java.util.List;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.master.player.po.Remark;
import so.wwb.sportbox.model.master.player.vo.RemarkListVo;
import so.wwb.sportbox.model.master.player.vo.RemarkVo;

public interface RemarkMapper extends IBaseMapper<Remark, Integer> {

    /** One window (fromCount, pageSize) of an entity user's remarks, newest first. */
    List<Remark> searchByPageSize(RemarkListVo listVo);

    /** The players (entity users) that have remarks of the search's model and type. */
    List<Integer> searchPlayerRemark(RemarkVo vo);
}
