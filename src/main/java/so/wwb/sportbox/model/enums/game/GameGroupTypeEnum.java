package so.wwb.sportbox.model.enums.game;

import org.soul.commons.enums.ICodeEnum;

/**
 * The type of a game group as the account pages and quota lookups name it; the codes are the group types of
 * listop.GroupTypeEnum. DEFAULT_GROUP's code stands for the user id of the default link ("type,0").
 */
public enum GameGroupTypeEnum implements ICodeEnum {
    DEFAULT_GROUP("0", "默认组"),
    QUOTA_GROUP("1", "限额组"),
    OPEN_GROUP("2", "游戏开关组");

    private final String code;
    private final String trans;

    GameGroupTypeEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
