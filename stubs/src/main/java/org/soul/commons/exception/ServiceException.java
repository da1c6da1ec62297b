// Stand-in for the in-house framework's service exception: an unchecked failure of a module's business rule.
package org.soul.commons.exception;

import org.soul.commons.enums.ICodeEnum;

public class ServiceException extends CustomRuntimeException {

    private static final long serialVersionUID = 1L;

    public ServiceException(ICodeEnum module, String message) {
        super(message);
    }
}
