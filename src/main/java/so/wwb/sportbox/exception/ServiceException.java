/*
 * A plain unchecked exception for service failures, offering the four standard message and cause
 * constructors of RuntimeException.
 */
package so.wwb.sportbox.exception;

public class ServiceException  extends RuntimeException{
	private static final long serialVersionUID = 3583566093089720822L;
	public static int b;

	public ServiceException(){
		super();
	}
	
	public ServiceException(String msg) {
		super(msg);
	}
	
    public ServiceException(Throwable cause) {
        super(cause);
    }
    
    public ServiceException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
