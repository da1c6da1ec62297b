package so.wwb.sportbox.model.manager.api.envelope.result;

import java.io.Serializable;

/**
 * An answer of the partner API: a success envelope with its result, or an error envelope.
 */
public interface Response extends Serializable {

    /** code of the player's agent (a login's success envelope), else null */
    default String getAgent() { return null; }

    /** code of the player's merchant (a login's success envelope), else null */
    default String getMerchant() { return null; }
}
