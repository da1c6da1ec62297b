package so.wwb.sportbox.exception;

import java.text.MessageFormat;

import org.soul.commons.exception.CustomRuntimeException;

/**
 * A request that breaks a rule; the message is the pattern formatted with the arguments ({0}, {1}, ...).
 */
public class ValidationException extends CustomRuntimeException {

    public ValidationException(String pattern, Object... arguments) {
        super(arguments.length == 0 ? pattern : MessageFormat.format(pattern, arguments));
    }
}
