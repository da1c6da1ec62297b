package so.wwb.sportbox.model.manager.api.envelope.result;

import java.io.Serializable;

/**
 * An answer of the partner API: a success envelope with its result, or an error envelope.
 */
public interface Response extends Serializable {
}
