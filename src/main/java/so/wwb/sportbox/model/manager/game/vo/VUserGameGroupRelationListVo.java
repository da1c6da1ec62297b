package so.wwb.sportbox.model.manager.game.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.game.po.VUserGameGroupRelation;
import so.wwb.sportbox.model.manager.game.so.VUserGameGroupRelationSo;

/**
 * A page of user to game group links, with the agents of the owner that have no link of the type: their count and
 * their ids, each after a comma.
 */
public class VUserGameGroupRelationListVo extends BaseListVo<VUserGameGroupRelation, VUserGameGroupRelationSo, AbstractQuery<VUserGameGroupRelationSo>> {

    private static final long serialVersionUID = 1L;

    private Integer countOtherIds;
    private String otherIds;

    public Integer getCountOtherIds() { return countOtherIds; }

    public void setCountOtherIds(Integer countOtherIds) { this.countOtherIds = countOtherIds; }

    public String getOtherIds() { return otherIds; }

    public void setOtherIds(String otherIds) { this.otherIds = otherIds; }
}
