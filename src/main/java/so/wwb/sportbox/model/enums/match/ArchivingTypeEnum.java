/*
 * Holds the two archiving states as the codes "0" and "1" plus Chinese labels, so a stored
 * archiving value can be compared with getCode().
 */
package so.wwb.sportbox.model.enums.match;

import org.soul.commons.enums.ICodeEnum;

/**
 * Archiving state of a match (ty_matches.archiving).
 */
public enum ArchivingTypeEnum implements ICodeEnum {
    NOT_ARCHIVING("0", "未归档"),
    ARCHIVING("1", "已归档");

    private final String code;
    private final String trans;

    ArchivingTypeEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
