/*
 * OkHttp interceptor that reports every completed response to ResponseTracker with its URL,
 * headers, status and the X-ERROR-Type value. Any exception is logged at error level and rethrown
 * unchanged.
 */
package app;

import android.util.Log;

import java.io.IOException;

import com.alneren.video.FcSdk;
import o.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ErrorLoggingInterceptor implements Interceptor {
    /**
     * Obtained once, when the interceptor is created.
     */
    Logger logger = FcSdk.getInstance().getLogger();
    private String tag = "OkHttpClient";
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        try {
            Response response = chain.proceed(request);
            String errorType = response.headers().get("X-ERROR-Type");
            // An absent header becomes "NA"; otherwise the plain string value is reported.
            errorType = errorType == null ? "NA" : errorType;
            ResponseTracker.Companion.trackResponse(request.url().toString(), response.headers().toString(), response.code(), errorType);
            return response;
        }
        catch(Exception exception) {
            logger.log(Log.ERROR, tag, exception.getMessage());
            throw exception;
        }
    }
}
