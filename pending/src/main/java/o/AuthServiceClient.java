/*
 * Binds a ServiceConnector to ThirdPartyAuthorizationService. It turns a raw IBinder into the
 * interface through the Stub's asInterface and names the interface class. It logs under tag "ab"
 * when constructed.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;

public class AuthServiceClient extends ServiceConnector<ThirdPartyAuthorizationService> {
    private static final String TAG;

    @Override
    public IInterface createInterface(IBinder binder) {
        return ThirdPartyAuthorizationService.Stub.asInterface(binder);
    }

    @Override
    public Class<ThirdPartyAuthorizationService> interfaceClass() {
        return ThirdPartyAuthorizationService.class;
    }

    public AuthServiceClient() {
        Logger2.log(AuthServiceClient.TAG, "ThirdPartyAuthorizationServiceInterface created");
    }

    static {
        TAG = "ab";
    }
}
