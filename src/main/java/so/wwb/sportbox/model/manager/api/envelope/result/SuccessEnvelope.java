package so.wwb.sportbox.model.manager.api.envelope.result;

import so.wwb.sportbox.model.common.CodeEnum;

/**
 * The success answer of the partner API, holding the action's result.
 */
public class SuccessEnvelope implements Response {

    private static final long serialVersionUID = 1L;

    private Object result;
    private CodeEnum codeEnum = CodeEnum.SUCCESS;
    /** codes of the player's agent and merchant (login) */
    private String agent;
    private String merchant;

    public Object getResult() { return result; }

    public void setResult(Object result) { this.result = result; }

    public CodeEnum getCodeEnum() { return codeEnum; }

    public void setCodeEnum(CodeEnum codeEnum) { this.codeEnum = codeEnum; }

    public String getAgent() { return agent; }

    public void setAgent(String agent) { this.agent = agent; }

    public String getMerchant() { return merchant; }

    public void setMerchant(String merchant) { this.merchant = merchant; }
}
