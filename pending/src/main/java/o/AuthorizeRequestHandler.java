/*
 * Holds the parameters of one authorization request and uses them in two steps: building the
 * authorization URL from the app package, request key, scopes, request id, extras and config, and
 * later handing a redirect URI with the same scopes to AuthorizationResponseHandler. The
 * constructor writes the interactive request type into the shared extras bundle, so the bundle
 * passed to the URL builder carries it.
 */
package o;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.authorization.AuthorizeRequest;

import unnamed.aa;
import unnamed.ag;

public class AuthorizeRequestHandler extends AuthorizeHandler {
    private final ag config;
    private final Bundle extras;
    private final AuthListener listener;
    private final String requestKey;
    private final String[] scopes;

    public AuthorizeRequestHandler(AuthorizeRequest authorizeRequest, String requestKey, String[] scopes, Bundle extras, ag config, AuthListener listener) {
        super(authorizeRequest);
        this.requestKey = requestKey;
        this.scopes = scopes;
        this.extras = extras;
        this.config = config;
        this.listener = listener;
        // extras must be non-null whenever authorizeRequest is, and the caller's own bundle is
        // changed here.
        if (authorizeRequest != null) {
            extras.putString("InteractiveRequestType", authorizeRequest.$values());
        }
    }

    @Override
    public boolean handleRedirect(Uri uri, Context context) {
        // The fourth argument only tells the handler whether a request object was supplied; the
        // redirect is always reported as handled.
        AuthorizationResponseHandler.startAuthorization(context, uri, this.scopes, this.request != null, this.listener);
        return true;
    }

    @Override
    public String buildAuthorizationUrl(Context context) throws AuthError {
        return aa.Instrument(context, context.getPackageName(), this.requestKey, this.scopes, this.requestId, true, false, this.extras, this.config);
    }
}
