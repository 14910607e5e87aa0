/*
 * Adds a message string to a BaseResult; the flag goes to the parent constructor.
 */
package o;

public class MessageResult extends BaseResult
{
    private String message;
    
    public MessageResult(final boolean flag, final String message) {
        super(flag);
        this.message = message;
    }
    
    public String getMessage() {
        return this.message;
    }
}
