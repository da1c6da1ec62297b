/*
 * Holds one Remark with RemarkSo as its search object; it adds no fields.
 */
package so.wwb.sportbox.model.master.player.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.master.player.po.Remark;
import so.wwb.sportbox.model.master.player.so.RemarkSo;

public class RemarkVo extends BaseObjectVo<Remark, RemarkSo> {

    private static final long serialVersionUID = 1L;
}
