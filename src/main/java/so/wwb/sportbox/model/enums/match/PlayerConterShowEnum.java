/*
 * Defines only the show state, code "1", with a Chinese label; no constant covers hiding, so any
 * other value matches nothing here.
 */
package so.wwb.sportbox.model.enums.match;

import org.soul.commons.enums.ICodeEnum;

/**
 * Whether the player centre shows a result (ty_result.player_conter_show).
 */
public enum PlayerConterShowEnum implements ICodeEnum {
    SHOW("1", "显示");

    private final String code;
    private final String trans;

    PlayerConterShowEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
