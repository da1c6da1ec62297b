package so.wwb.sportbox.model.enums.game;

import org.soul.commons.enums.ICodeEnum;

/**
 * The status of a game group or of a user's link to one.
 */
public enum GameGroupStatusEnum implements ICodeEnum {
    ENABLE("1", "启用");

    private final String code;
    private final String trans;

    GameGroupStatusEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
