package so.wwb.sportbox.model;

import org.soul.commons.enums.ICodeEnum;

/**
 * Kinds of site texts (site_i18n): the module and type they are stored under, and the key of a fixed text.
 */
public enum SiteI18nEnum implements ICodeEnum {
    MASTER_GAME_TAG(Module.MASTER_SETTING, "game_tag", "game_tag", "游戏标签"),
    SETTING_SITE_NAME(Module.MASTER_SETTING, "site_name", "site_name", "站点名称");

    private final Module module;
    private final String type;
    private final String code;
    private final String trans;

    SiteI18nEnum(Module module, String type, String code, String trans) {
        this.module = module;
        this.type = type;
        this.code = code;
        this.trans = trans;
    }

    public Module getModule() { return module; }

    public String getType() { return type; }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
