package so.wwb.sportbox.exception;

import org.soul.commons.exception.CustomRuntimeException;

/**
 * A partner API request that cannot be decrypted with the merchant's key.
 */
public class CryptException extends CustomRuntimeException {

    public CryptException(String message) {
        super(message);
    }
}
