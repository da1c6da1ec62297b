/*
 * Splits domains into management and game domains, by the lowercase codes "manager" and "game",
 * each with a Chinese label the getters return.
 */
package so.wwb.sportbox.model.enums.sys;

import org.soul.commons.enums.ICodeEnum;

/**
 * What a domain serves.
 */
public enum DomainTypeEnum implements ICodeEnum {
    MANAGER("manager", "管理域名"),
    GAME("game", "游戏域名");

    private final String code;
    private final String trans;

    DomainTypeEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
