// Stand-in for the in-house framework's system exception: an unchecked failure of the system (bad state or input).
package org.soul.commons.exception;

public class SystemException extends CustomRuntimeException {

    private static final long serialVersionUID = 1L;

    public SystemException(String message) {
        super(message);
    }
}
