/*
 * Lists three announcement kinds by lowercase string codes, the value kept in the column, each
 * with a Chinese label; the getters return them unchanged.
 */
package so.wwb.sportbox.model.enums.other;

import org.soul.commons.enums.ICodeEnum;

/**
 * The kind of an announcement (announcement.ann_type).
 */
public enum AnnouncementTypeEnum implements ICodeEnum {
    HG("hg", "皇冠公告"),
    MT_PLAYERCENTER("mt_playercenter", "玩家中心维护公告"),
    PLATFORM("platform", "平台公告");

    private final String code;
    private final String trans;

    AnnouncementTypeEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
