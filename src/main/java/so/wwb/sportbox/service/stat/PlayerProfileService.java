/*
 * Serves player profile statistics at merchant, agent, shareholder and boss level by passing the
 * list VO straight to mapper queries. Each list method counts matches into the VO's Paging, calls
 * cal(), then fetches the page and sets it as the result. Three of them also store a summary
 * ProfilePo on the VO first; merchantAgentList skips it, and merchantOverall returns its summary
 * directly.
 */
package so.wwb.sportbox.service.stat;

import java.util.List;

import org.soul.commons.query.Paging;
import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.profile.PlayerProfileMapper;
import so.wwb.sportbox.iservice.stat.IPlayerProfileService;
import so.wwb.sportbox.model.profile.po.PlayerProfile;
import so.wwb.sportbox.model.profile.vo.PlayerProfileListVo;
import so.wwb.sportbox.model.profile.vo.PlayerProfileVo;
import so.wwb.sportbox.model.profile.vo.ProfilePo;

public class PlayerProfileService extends BaseService<PlayerProfileMapper, PlayerProfileListVo, PlayerProfileVo, PlayerProfile, Integer>
								implements IPlayerProfileService {

	@Override
	public ProfilePo merchantOverall(PlayerProfileListVo listVo) {
		// The summary is returned as is and the VO is left unchanged.
		return mapper.merchantOverall(listVo);
	}

	@Override
	public PlayerProfileListVo merchantAgentList(PlayerProfileListVo listVo) {
		// Paging must be present: setTotalCount is called on it without a null check.
		Paging paging = listVo.getPaging();
		long count = mapper.merchantAgentCountList(listVo);
		paging.setTotalCount(count);
		// cal() runs after the count and before the list query, so the VO passed to the mapper
		// already holds the computed paging values.
		paging.cal();
		List<PlayerProfile> list = mapper.merchantAgentList(listVo);
		listVo.setResult(list);
		return listVo;
	}

	@Override
	public PlayerProfileListVo searchAgentList(PlayerProfileListVo listVo) {
		// The summary uses the same VO filters as the page and is stored for the caller.
		ProfilePo overall = mapper.overall(listVo);
		listVo.setProfilePo(overall);
		Paging paging = listVo.getPaging();
		long count = mapper.countAgentProfile(listVo);
		paging.setTotalCount(count);
		paging.cal();
		List<PlayerProfile> list = mapper.searchAgentList(listVo);
		listVo.setResult(list);
		return listVo;
	}

	@Override
	public PlayerProfileListVo shareholderMerchantList(PlayerProfileListVo listVo) {
		// Shareholder summary, then count, cal() and page, as in the agent list.
		ProfilePo overall = mapper.shareholderOverall(listVo);
		listVo.setProfilePo(overall);
		Paging paging = listVo.getPaging();
		long count = mapper.shareholderMerchantCount(listVo);
		paging.setTotalCount(count);
		paging.cal();
		List<PlayerProfile> list = mapper.shareholderMerchantList(listVo);
		listVo.setResult(list);
		return listVo;
	}

	@Override
	public PlayerProfileListVo bossShareholderList(PlayerProfileListVo listVo) {
		// Boss summary, then count, cal() and page, in the same order as the other lists.
		ProfilePo overall = mapper.bossOverall(listVo);
		listVo.setProfilePo(overall);
		Paging paging = listVo.getPaging();
		long count = mapper.bossShareholderCount(listVo);
		paging.setTotalCount(count);
		paging.cal();
		List<PlayerProfile> list = mapper.bossShareholderList(listVo);
		listVo.setResult(list);
		return listVo;
	}
}
