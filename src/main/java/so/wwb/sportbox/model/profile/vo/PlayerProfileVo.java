/*
 * Pairs one PlayerProfile with a PlayerProfileSo search object through BaseObjectVo, adding
 * nothing else.
 */
package so.wwb.sportbox.model.profile.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.profile.po.PlayerProfile;
import so.wwb.sportbox.model.profile.so.PlayerProfileSo;

public class PlayerProfileVo extends BaseObjectVo<PlayerProfile, PlayerProfileSo> {

    private static final long serialVersionUID = 1L;
}
