package so.wwb.sportbox.model.listop;

import org.soul.commons.enums.ICodeEnum;

/**
 * The type of a game group. Its string form is its code, as cache keys are built from it (GroupTypeEnum.CONFINE + ","
 * + user id is the key of a user's quota group, the same as VUserGroupRelation.getCacheKey()).
 */
public enum GroupTypeEnum implements ICodeEnum {
    /** the platform's quota group (id 0), the upper bound of every other quota group */
    PLATFORM_GROUP("0", "平台配额组"),
    /** a quota group (its rows are in game_play_quota_n) */
    CONFINE("1", "限额组"),
    /** an open group (its rows are in game_open_setting) */
    GAME_OPEN("2", "游戏开关组");

    private final String code;
    private final String trans;

    GroupTypeEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }

    @Override
    public String toString() { return code; }
}
