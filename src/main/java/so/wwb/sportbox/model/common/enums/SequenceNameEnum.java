/*
 * Lists three database sequences, each by a numeric code and, in trans, the exact sequence
 * identifier.
 */
package so.wwb.sportbox.model.common.enums;

import org.soul.commons.enums.ICodeEnum;

/**
 * Database sequences; the text is the sequence's name (MyBatisTool.getNextSeqNum).
 */
public enum SequenceNameEnum implements ICodeEnum {
    SITE_SETLEMENT_MSG_SEQ_NUM("1", "site_settlement_msg_seq_num"),
    SITE_SETLEMENT_MSG_GROUP_SEQ_NUM("2", "site_settlement_msg_group_seq_num"),
    AUTH_TRANSACTION_SEQ_NUM("3", "auth_transaction_seq_num");

    private final String code;
    /**
     * Must match the database sequence name exactly, because getTrans returns it as is and
     * renaming it changes which sequence is looked up.
     */
    private final String trans;

    SequenceNameEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
