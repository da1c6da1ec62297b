/*
 * An unchecked exception that carries an ErrorEnvelope so callers can read the structured error
 * back through getErrorEnvelope.
 */
package so.wwb.sportbox.exception;

import org.soul.commons.exception.CustomRuntimeException;

import so.wwb.sportbox.model.manager.api.envelope.result.ErrorEnvelope;

public class EnvelopeException extends CustomRuntimeException {

    private ErrorEnvelope errorEnvelope;

    public EnvelopeException(ErrorEnvelope errorEnvelope) {
        // Takes the exception message from the envelope, so the envelope passed here must not be
        // null.
        super(errorEnvelope.getMessage());
        this.errorEnvelope = errorEnvelope;
    }

    public EnvelopeException(String  message,ErrorEnvelope errorEnvelope) {
        super(message);
        this.errorEnvelope = errorEnvelope;
    }

    public ErrorEnvelope getErrorEnvelope() {
        return errorEnvelope;
    }
}
