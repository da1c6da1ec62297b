package so.wwb.sportbox.model.exception;

/**
 * Unchecked, so service methods throw it without declaring it.
 */
public class ServiceException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ServiceException(String msg) {
        super(msg);
    }
}
