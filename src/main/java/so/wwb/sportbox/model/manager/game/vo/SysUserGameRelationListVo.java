/*
 * Binds BaseListVo to SysUserGameRelation, SysUserGameRelationSo and an AbstractQuery of
 * SysUserGameRelationSo and adds no members, so all list behaviour comes from that base.
 */
package so.wwb.sportbox.model.manager.game.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.game.po.SysUserGameRelation;
import so.wwb.sportbox.model.manager.game.so.SysUserGameRelationSo;

/**
 * A page of user to game group links.
 */
public class SysUserGameRelationListVo extends BaseListVo<SysUserGameRelation, SysUserGameRelationSo, AbstractQuery<SysUserGameRelationSo>> {

    private static final long serialVersionUID = 1L;
}
