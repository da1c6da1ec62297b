package so.wwb.sportbox.data.profile;

import java.util.List;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.profile.po.PlayerProfile;
import so.wwb.sportbox.model.profile.vo.PlayerProfileListVo;
import so.wwb.sportbox.model.profile.vo.ProfilePo;

/**
 * Player statistics over the search's day range, summed for a merchant (search.merchantCode), an agent
 * (search.agentCode), a shareholder (search.shareholderCode) or all (boss); lists are one page (paging).
 */
public interface PlayerProfileMapper extends IBaseMapper<PlayerProfile, Integer> {

    ProfilePo merchantOverall(PlayerProfileListVo listVo);

    long merchantAgentCountList(PlayerProfileListVo listVo);

    /** The merchant's agents, summed per agentCode. */
    List<PlayerProfile> merchantAgentList(PlayerProfileListVo listVo);

    ProfilePo overall(PlayerProfileListVo listVo);

    long countAgentProfile(PlayerProfileListVo listVo);

    /** The agent's players, summed per player. */
    List<PlayerProfile> searchAgentList(PlayerProfileListVo listVo);

    ProfilePo shareholderOverall(PlayerProfileListVo listVo);

    long shareholderMerchantCount(PlayerProfileListVo listVo);

    /** The shareholder's merchants, summed per merchantCode. */
    List<PlayerProfile> shareholderMerchantList(PlayerProfileListVo listVo);

    ProfilePo bossOverall(PlayerProfileListVo listVo);

    long bossShareholderCount(PlayerProfileListVo listVo);

    /** All shareholders, summed per shareholderCode. */
    List<PlayerProfile> bossShareholderList(PlayerProfileListVo listVo);
}
