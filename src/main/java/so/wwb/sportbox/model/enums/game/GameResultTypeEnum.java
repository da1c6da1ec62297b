package so.wwb.sportbox.model.enums.game;

import org.soul.commons.enums.ICodeEnum;

/**
 * Where a result came from (ty_result.result_type): SYSTEM = collected from the feed (same code as
 * MatchResultTypeEnum.AUTO).
 */
public enum GameResultTypeEnum implements ICodeEnum {
    SYSTEM("0", "系统采集");

    private final String code;
    private final String trans;

    GameResultTypeEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
