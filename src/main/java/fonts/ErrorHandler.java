package fonts;
// Temporary bridge (see README, "What still waits"): stands for pending/fonts/ErrorHandler.java with the members
// NetworkModule and the bottom sheets call, handling no error, until that file joins with the launcher it imports. Removed then.
public class ErrorHandler {
    private static final ErrorHandler instance = new ErrorHandler();
    public static ErrorHandler getInstance() { return instance; }
    public boolean handleError(com.app.dream11.model.ErrorModel.Error error, boolean graphQl) { return false; }
    public boolean handleEndPointError(boolean graphQl, String endPoint) { return false; }
    public void showError(android.view.View view, com.app.dream11.model.ErrorModel errorModel) { }
}
