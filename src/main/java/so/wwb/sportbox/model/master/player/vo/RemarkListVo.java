/*
 * Holds a list of Remark rows searched by RemarkSo, whose pageSize and fromCount carry the paging.
 */
package so.wwb.sportbox.model.master.player.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.master.player.po.Remark;
import so.wwb.sportbox.model.master.player.so.RemarkSo;

public class RemarkListVo extends BaseListVo<Remark, RemarkSo, AbstractQuery<RemarkSo>> {

    private static final long serialVersionUID = 1L;
}
