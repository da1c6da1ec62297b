/*
 * Searches user game group relations and adds the agents under the searched owner and group type
 * that have no game group relation. It records both their count and their ids joined in one
 * string.
 */
package so.wwb.sportbox.service.manager.game;

import java.util.List;

import org.soul.service.support.BaseService;
import org.springframework.beans.factory.annotation.Autowired;

import so.wwb.sportbox.data.manager.game.VUserGameGroupRelationMapper;
import so.wwb.sportbox.data.manager.user.SysUserExtendMapper;
import so.wwb.sportbox.iservice.manager.game.IVUserGameGroupRelationService;
import so.wwb.sportbox.model.enums.user.UserTypeEnum;
import so.wwb.sportbox.model.manager.game.po.VUserGameGroupRelation;
import so.wwb.sportbox.model.manager.game.so.VUserGameGroupRelationSo;
import so.wwb.sportbox.model.manager.game.vo.VUserGameGroupRelationListVo;
import so.wwb.sportbox.model.manager.game.vo.VUserGameGroupRelationVo;

public class VUserGameGroupRelationService extends BaseService<VUserGameGroupRelationMapper, VUserGameGroupRelationListVo, VUserGameGroupRelationVo, VUserGameGroupRelation, Integer>
		implements IVUserGameGroupRelationService {

	@Autowired
	private SysUserExtendMapper sysUserExtendMapper;

	@Override
	public VUserGameGroupRelationListVo searchUserGameGroupRelation(VUserGameGroupRelationListVo listVo) {
		listVo = search(listVo);
		VUserGameGroupRelationSo search = listVo.getSearch();
		// The user type is fixed to the agent code, so only agents are counted, filtered by the
		// search's owner id and group type.
		List<Integer> list = sysUserExtendMapper.searchNoGameGroupRelation(search.getOwnerId(), UserTypeEnum.AGENT.getCode(), search.getGroupType());
		listVo.setCountOtherIds(list.size());
		StringBuffer sb = new StringBuffer();
		String comma = ",";
		// Each id is written with a leading comma, so ids 5 and 9 give ",5,9" and an empty list
		// gives an empty string.
		for (Integer id : list) {
			sb.append(comma).append(id);
		}
		listVo.setOtherIds(sb.toString());
		return listVo;
	}

}
