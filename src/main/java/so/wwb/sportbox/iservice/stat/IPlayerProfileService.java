package so.wwb.sportbox.iservice.stat;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.profile.po.PlayerProfile;
import so.wwb.sportbox.model.profile.vo.PlayerProfileListVo;
import so.wwb.sportbox.model.profile.vo.PlayerProfileVo;
import so.wwb.sportbox.model.profile.vo.ProfilePo;

public interface IPlayerProfileService extends IBaseService<PlayerProfileListVo, PlayerProfileVo, PlayerProfile, Integer> {

    /** The summary of a merchant's players. */
    ProfilePo merchantOverall(PlayerProfileListVo listVo);

    /** A merchant's agents, one page. */
    PlayerProfileListVo merchantAgentList(PlayerProfileListVo listVo);

    /** An agent's players, one page, with the agent's summary. */
    PlayerProfileListVo searchAgentList(PlayerProfileListVo listVo);

    /** A shareholder's merchants, one page, with the shareholder's summary. */
    PlayerProfileListVo shareholderMerchantList(PlayerProfileListVo listVo);

    /** All shareholders, one page, with the overall summary. */
    PlayerProfileListVo bossShareholderList(PlayerProfileListVo listVo);
}
