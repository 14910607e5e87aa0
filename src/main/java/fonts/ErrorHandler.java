/*
 * Normalises failed network calls into ErrorModel objects, shows them to the user, and reports
 * server-side failures as analytics events. A single shared instance keeps three pieces of state:
 * the activity passed to setActivity, the cached logout dialog, and the activity that dialog was
 * built for. toErrorModel turns any throwable into a model. showError and handleResult then choose
 * between a snackbar, the logout dialog or the login-error dialog. Snackbar colours and dialog
 * texts are read from the stored activity, so setActivity must be called before these paths run.
 * The logout dialog's action clears the chat session and the cached dialog, then routes to a login
 * screen.
 */
package fonts;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.apollographql.apollo.exception.ApolloHttpException;
import com.app.dream11.dream11.AppConstants;
import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.FlipNavigate;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.ErrorMessage;
import com.app.dream11.model.ErrorModel;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.NewEvents;
import com.app.dream11.topsnackbar.TSnackbar;
import com.app.dream11.utils.FlowStates;
import com.garmeza.feature.react.ReactRoute;

import common.ReactNavigator;
import o.DeviceUtilsKt;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.Collections;

import retrofit2.HttpException;

public class ErrorHandler {
    /**
     * Guards only the creation of instance in getInstance; no other member is synchronised.
     */
    private static final Object LOCK = new Object();
    private static ErrorHandler instance;
    private BaseActivity activity;
    private ActionDialog loginDialog = null;
    private Activity loginDialogActivity = null;

    private ErrorHandler() {
    }

    /**
     * The first null check avoids locking once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each building an instance.
     */
    public static ErrorHandler getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ErrorHandler();
                }
            }
        }
        return instance;
    }

    /**
     * The stored activity is read by the snackbar colour lookups, by both dialogs and by
     * performLogin.
     */
    public void setActivity(BaseActivity baseActivity) {
        this.activity = (BaseActivity) new WeakReference(baseActivity).get();
    }

    public void showError(View view, ErrorModel errorModel) {
        showError(view, errorModel, false);
    }

    /**
     * The checks run in a fixed order, and the logout message code wins even when z is true. With
     * z true, the server title and text are shown with a different colour and nothing is logged.
     * For example, httpCode 503 with any code other than MG0119 shows the fixed apology text with
     * no title, and is then logged. Exceptions are printed and swallowed, so a failure here never
     * reaches the caller.
     */
    public void showError(View view, ErrorModel errorModel, boolean z) {
        try {
            if (AppConstants.LOGOUT_MSG_CODE.equals(errorModel.getError().getMsgCode())) {
                showLoginDialog();
            } else if (z) {
                showSnackbar(view, errorModel.getError().getMsgTitle(), errorModel.getError().getMsgText(), this.activity.getResources().getColor(2131100775));
            } else if (errorModel.getError().getHttpCode() >= 500) {
                if ("MG0119".equalsIgnoreCase(errorModel.getError().getMsgCode())) {
                    showSnackbar(view, "", errorModel.getError().getMsgText(), this.activity.getResources().getColor(2131100772));
                } else {
                    showSnackbar(view, "", "Sorry, we have an issue. We’ll be back in no time!", this.activity.getResources().getColor(2131100772));
                }
            } else {
                showSnackbar(view, errorModel.getError().getMsgTitle(), errorModel.getError().getMsgText(), this.activity.getResources().getColor(2131100772));
            }
            // Logging is skipped only for z; logApiError drops anything below 500 itself, so 4xx
            // errors reach it but produce no event.
            if (!(errorModel == null || errorModel.getError() == null || z)) {
                logApiError(errorModel.getError().getApiEndPoint(), errorModel.getError().getHttpCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* Only server errors (5xx) are reported. */
    public static void logApiError(String str, int i) {
        if (i > 499) {
            try {
                NewEvents events = new NewEvents("Client received API Error", EventCategory.$UNKNOWN);
                // URI.create throws on a malformed endpoint, and the catch below absorbs it. Only
                // the path is sent, so an endpoint with path /v1/teams and query a=1 is reported
                // as api=/v1/teams.
                URI uri = URI.create(str);
                events.addProperty("statusCode", Integer.valueOf(i));
                events.addProperty("api", uri.getPath());
                new EventDispatcher().track(events, new EventTracker[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every result is passed to logApiError first, whatever its event. A 403 result is logged but
     * never shown. The login-error and default branches show nothing unless the data is an
     * ErrorMessage. Unlike showError, this method has no try/catch.
     */
    public void handleResult(View view, ErrorResult result) {
        if (result != null) {
            logApiError(result.getApiEndPoint(), result.getHttpCode());
            if (result.getHttpCode() != 403) {
                switch (result.getEvent()) {
                    case SHOW_LOGOUT:
                        showLoginDialog();
                        break;
                    case SHOW_LOGIN_ERROR_DIALOG:
                        if (result.getData() instanceof ErrorMessage) {
                            showLoginErrorDialog((ErrorMessage) result.getData());
                        }
                        break;
                    default:
                        if (result.getData() instanceof ErrorMessage) {
                            showSnackbar(view, ((ErrorMessage) result.getData()).getTitle(), ((ErrorMessage) result.getData()).getMessage(), this.activity.getResources().getColor(2131100772));
                        }
                        break;
                }
            }
        }
    }

    /**
     * An error the HTTP client met: the logout code opens the login dialog (on the main thread)
     * and counts as handled; any other error is left to the caller.
     */
    public boolean handleError(ErrorModel.Error error, boolean isGraphQlError) {
        if (error != null && AppConstants.LOGOUT_MSG_CODE.equals(error.getMsgCode())) {
            // Posting to the main looper lets HTTP client threads trigger the dialog, since
            // Android views must be shown on the UI thread. It also keeps every access to
            // loginDialog on that one thread.
            new Handler(Looper.getMainLooper()).post(this::showLoginDialog);
            return true;
        }
        return false;
    }

    /**
     * The failing endpoint of an HTTP error: no endpoint is taken over here, so the caller handles
     * the error.
     */
    public boolean handleEndPointError(boolean isGraphQlError, String endPoint) {
        return false;
    }

    /**
     * Attaching the endpoint is what later lets showError pass a path to logApiError.
     */
    public ErrorModel toErrorModel(String str, Throwable th) {
        ErrorModel errorModel = toErrorModel(th);
        if (!(errorModel == null || errorModel.getError() == null)) {
            errorModel.getError().setApiEndPoint(str);
        }
        return errorModel;
    }

    /**
     * Resolution order: an ErrorModel throwable, then an ErrorModel cause, then a Retrofit
     * HttpException whose body is parsed, then an Apollo exception, then a fallback. The first two
     * return early without setting innerException. Example: a Retrofit 502 with an unparseable
     * body yields the fixed app message with httpCode 502.
     */
    public ErrorModel toErrorModel(Throwable th) {
        if (th instanceof ErrorModel) {
            return (ErrorModel) th;
        }
        if (!(th.getCause() == null || !(th.getCause() instanceof ErrorModel))) {
            return (ErrorModel) th.getCause();
        }
        ErrorModel errorModel = null;
        if (th != null) {
            try {
                if (th instanceof HttpException) {
                    errorModel = ErrorBodyParser.parse(((HttpException) th).response());
                    // The parser can return null; the fallback model gives setHttpCode below an
                    // Error object to write to.
                    if (errorModel == null) {
                        errorModel = new ErrorModel("", DreamApplication.getAppContext().getString(2131887735));
                    }
                    errorModel.getError().setHttpCode(((HttpException) th).code());
                }
                if (th instanceof ApolloHttpException) {
                    errorModel = fromApolloException((ApolloHttpException) th);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The fallback depends on connectivity: offline gives the app's fixed message, while
        // online gives a default ErrorModel.
        if (errorModel == null) {
            errorModel = !DeviceUtilsKt.isNetworkAvailable(DreamApplication.getInstance()) ? new ErrorModel("", DreamApplication.getAppContext().getString(2131887735)) : new ErrorModel();
        }
        // Keeps the original throwable on the model so it is not lost once the error is converted.
        if (th != null) {
            errorModel.getError().setInnerException(th);
        }
        return errorModel;
    }

    /**
     * Only the status code and exception message are copied; no response body is parsed, so no
     * message code is set from it.
     */
    public static ErrorModel fromApolloException(ApolloHttpException apolloHttpException) {
        ErrorModel errorModel = new ErrorModel();
        errorModel.getError().setHttpCode(apolloHttpException.code());
        errorModel.getError().setMessage(apolloHttpException.getMessage());
        return errorModel;
    }

    /**
     * Does nothing without a stored activity. The positive button starts the login flow. The
     * negative button opens the help article and tracks the click with the error message. The
     * cross button does nothing.
     */
    private void showLoginErrorDialog(ErrorMessage errorMessage) {
        if (this.activity == null) {
            return;
        }
        new IllustrationDialog(this.activity, new IllustrationDialog.Listener() {
            public void onPositiveButtonClicked() {
                ErrorHandler.this.performLogin();
            }

            public void onNegativeButtonClicked() {
                AppUtils.openUrl(ErrorHandler.this.activity, "HELP", "https://support.example/hc/en-us/articles/360020774352");
                new LoginAnalytics().trackHelpClicked(errorMessage.getMessage());
            }

            public void onCrossButtonClicked() {
            }
        }, this.activity.getString(2131887316), this.activity.getString(2131887314), this.activity.getString(2131887688), this.activity.getString(2131886557), null, Integer.valueOf(com.app.dream11Pro.R.drawable.ic_vector_spot_illustrations), false).show();
    }

    /**
     * Hands the login flow to the stored activity; it does nothing if none is set.
     */
    private void performLogin() {
        if (this.activity != null) {
            this.activity.performFlowOperation(new FlowState(FlowStates.LOGIN));
        }
    }

    /**
     * Uses the activity from setActivity, so with none stored the call has no effect.
     */
    public void showLoginDialog() {
        showLoginDialog(this.activity);
    }

    /**
     * Shown only for a live activity while the user is still logged in. Every qualifying call
     * tracks an auto logout. The dialog is built once per activity and reused until navigateToLogin
     * clears it or another activity asks for it. Back and outside touches cannot dismiss
     * it.
     */
    public void showLoginDialog(Activity activity) {
        if (activity != null && !activity.isFinishing() && !isUserLoggedOut()) {
            // A new LogoutDependencies is made on every qualifying call, but only a newly built
            // dialog captures it. A reused dialog keeps the one from its first build.
            final LogoutDependencies instance = new LogoutDependencies();
            new LoginAnalytics().trackLogout("auto");
            // A dialog is tied to the window of the activity that built it, so switching
            // activities forces a rebuild.
            if (this.loginDialog == null || this.loginDialogActivity != activity) {
                this.loginDialogActivity = activity;
                ActionDialog.OnActionListener listener = () -> navigateToLogin(activity, instance);
                this.loginDialog = new ActionDialog(activity, listener, activity.getString(2131887519), activity.getString(2131887518), activity.getString(2131887520), com.app.dream11Pro.R.drawable.ic_vector_spot_illustrations);
                this.loginDialog.setCancelable(false);
                this.loginDialog.setCanceledOnTouchOutside(false);
            }
            // Several failing requests can arrive together; this guard stops repeated show calls
            // on a dialog that is already visible.
            if (!this.loginDialog.isShowing()) {
                this.loginDialog.show();
            }
        }
    }

    /**
     * The chat logout runs only while the activity is still alive. A React home screen gets a
     * clear-stack event to the pre-login route. Any other activity starts the login-selection flow
     * in a cleared task. Nulling loginDialog makes the next showLoginDialog build a fresh dialog.
     */
    void navigateToLogin(Activity activity, LogoutDependencies instance) {
        if (!activity.isFinishing()) {
            instance.getChatSdk().logout();
        }
        instance.getAppComponent().getSessionStore();
        if (activity instanceof ReactHomeActivity) {
            ((ReactHomeActivity) activity).emitRNEvent(Collections.emptyMap(), ReactRoute.PreLogin.name(), FlipNavigate.CLEAR_STACK);
        } else {
            FlowState flowState = new FlowState(FlowStates.LOGIN_SELECTION);
            flowState.clearTask();
            flowState.putExtra("shouldStartActivity", true);
            ReactNavigator.Companion.navigate(flowState, activity);
        }
        this.loginDialog = null;
    }

    /**
     * Lets showLoginDialog skip the prompt once the session already reports the user as logged
     * out.
     */
    private static boolean isUserLoggedOut() {
        return !DreamApplication.getInstance().getAppComponent().getSessionStore().getSession().isUserLoggedIn();
    }

    /**
     * A null view shows nothing. Both title and text go through TextFormatter using the view's
     * context before the snackbar is built.
     */
    private static void showSnackbar(View view, String str, String str2, int i) {
        if (view != null) {
            TSnackbar.make(view, TextFormatter.format(view.getContext(), str), TextFormatter.format(view.getContext(), str2), 0).setBackgroundColor(i).applyDefaultStyle().setIcon(0).show();
        }
    }

    /**
     * Routes through showError with z false on the stored activity's root view; any failure is
     * printed and swallowed.
     */
    public void showGenericError() {
        try {
            if (this.activity != null) {
                showError(this.activity.getRootView(), new ErrorModel(DreamApplication.getAppContext().getString(2131887291)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
