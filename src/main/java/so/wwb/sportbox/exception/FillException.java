package so.wwb.sportbox.exception;

import org.soul.commons.exception.CustomRuntimeException;

/**
 * A partner API request value that cannot be put into its parameter object.
 */
public class FillException extends CustomRuntimeException {

    public FillException(String message) {
        super(message);
    }
}
