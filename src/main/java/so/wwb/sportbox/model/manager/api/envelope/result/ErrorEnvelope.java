package so.wwb.sportbox.model.manager.api.envelope.result;

import java.text.MessageFormat;

import so.wwb.sportbox.model.common.CodeEnum;

/**
 * The error answer of the partner API: a result code and a description.
 */
public class ErrorEnvelope implements Response {

    private static final long serialVersionUID = 1L;

    private CodeEnum codeEnum;
    private String description;

    public ErrorEnvelope() {
    }

    /** The description is the code's text with the arguments put in. */
    public ErrorEnvelope(CodeEnum codeEnum, Object... args) {
        this.codeEnum = codeEnum;
        this.description = MessageFormat.format(codeEnum.getTrans(), args);
    }

    public String getMessage() {
        return description != null ? description : codeEnum == null ? null : codeEnum.getTrans();
    }

    /** Whether the code is SUCCESS (a step that went through). */
    public boolean isSuccess() { return codeEnum == CodeEnum.SUCCESS; }

    public CodeEnum getCodeEnum() { return codeEnum; }

    public void setCodeEnum(CodeEnum codeEnum) { this.codeEnum = codeEnum; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }
}
