package so.wwb.sportbox.model.profile.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.profile.po.PlayerProfile;
import so.wwb.sportbox.model.profile.so.PlayerProfileSo;

/**
 * Player statistics summed per agent, merchant or shareholder, with the summary of the whole selection.
 */
public class PlayerProfileListVo extends BaseListVo<PlayerProfile, PlayerProfileSo, AbstractQuery<PlayerProfileSo>> {

    private static final long serialVersionUID = 1L;

    private ProfilePo profilePo;

    public ProfilePo getProfilePo() { return profilePo; }

    public void setProfilePo(ProfilePo profilePo) { this.profilePo = profilePo; }
}
