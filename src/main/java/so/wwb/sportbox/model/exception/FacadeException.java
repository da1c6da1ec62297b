package so.wwb.sportbox.model.exception;

/**
 * Unchecked, so service methods throw it without declaring it.
 */
public class FacadeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public FacadeException(String msg) {
        super(msg);
    }
}
