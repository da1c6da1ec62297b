/*
 * Declares the Remark service. It adds a paged list search, a combined save-or-update, and a
 * search that returns a List of Integers.
 */
package so.wwb.sportbox.iservice.merchant.site;

import java.util.List;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.master.player.po.Remark;
import so.wwb.sportbox.model.master.player.vo.RemarkListVo;
import so.wwb.sportbox.model.master.player.vo.RemarkVo;

public interface IRemarkService extends IBaseService<RemarkListVo, RemarkVo, Remark, Integer> {

    RemarkListVo searchByPaging(RemarkListVo remarkListVo);

    RemarkVo saveOrUpdateRemark(RemarkVo remarkVo);

    /**
     * Takes a single RemarkVo, not a list vo.
     */
    List<Integer> searchPlayerRemark(RemarkVo remarkVo);
}
