package fonts;
// TEMPORARY bridge of branch start-app: stands for pending/fonts/ErrorHandler.java (the two members NetworkModule
// calls) until that file and the 15 classes it names join; revert this commit then.
public class ErrorHandler {
    private static final ErrorHandler instance = new ErrorHandler();
    public static ErrorHandler getInstance() { return instance; }
    public boolean handleError(com.app.dream11.model.ErrorModel.Error error, boolean graphQl) { return false; }
    public boolean handleEndPointError(boolean graphQl, String endPoint) { return false; }
}
