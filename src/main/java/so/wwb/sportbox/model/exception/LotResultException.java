package so.wwb.sportbox.model.exception;

/**
 * Unchecked, so service methods throw it without declaring it.
 */
public class LotResultException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public LotResultException(String msg) {
        super(msg);
    }
}
