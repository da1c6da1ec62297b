package so.wwb.sportbox.iservice.manager.game;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.game.po.VUserGameGroupRelation;
import so.wwb.sportbox.model.manager.game.vo.VUserGameGroupRelationListVo;
import so.wwb.sportbox.model.manager.game.vo.VUserGameGroupRelationVo;

public interface IVUserGameGroupRelationService extends IBaseService<VUserGameGroupRelationListVo, VUserGameGroupRelationVo, VUserGameGroupRelation, Integer> {

    /** A page of the links, and the owner's agents that have no link of the search's group type. */
    VUserGameGroupRelationListVo searchUserGameGroupRelation(VUserGameGroupRelationListVo listVo);
}
