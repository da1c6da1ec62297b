package so.wwb.sportbox.model.manager.api.envelope.param;

import java.io.Serializable;

/**
 * The parameters of a partner API request, filled from the request by their setters; every request names its mode.
 */
public abstract class RequestEnvelope implements Serializable {

    private static final long serialVersionUID = 1L;

    private String mode;
    /** code of the merchant making the request */
    private String merchant;
    /** code of the merchant's agent the player belongs to */
    private String agent;

    public String getMode() { return mode; }

    public void setMode(String mode) { this.mode = mode; }

    public String getMerchant() { return merchant; }

    public void setMerchant(String merchant) { this.merchant = merchant; }

    public String getAgent() { return agent; }

    public void setAgent(String agent) { this.agent = agent; }
}
