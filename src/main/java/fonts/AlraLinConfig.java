/*
 * Exposes remote-config switches and one string value through the app service taken from the
 * service provider at construction. Each accessor reads its remote-config key on every call, and
 * this class stores no results, so callers see whatever the app service returns at that moment.
 */
package fonts;
import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.model.IAppDataProvider;

import common.AppService;
import common.ServiceProvider;
import o.AppStateManager;
import o.MessagePool;
import o.PoolMessage;

public final class AlraLinConfig extends AppStateManager {
    private final AppService appService;

    @Inject
    public AlraLinConfig(IAppDataProvider dataProvider, ServiceProvider serviceProvider, MessagePool<PoolMessage> messagePool) {
        // Java requires the superclass call first, so both arguments reach the superclass
        // constructor before the null checks below run.
        super(dataProvider, serviceProvider);
        Intrinsics.checkNotNullParameter(dataProvider, "dataProvider");
        Intrinsics.checkNotNullParameter(serviceProvider, "serviceProvider");
        Intrinsics.checkNotNullParameter(messagePool, "messagePool");
        AppService appService = serviceProvider.getAppService();
        // Throws a null-pointer error at construction if the provider has no app service, so the
        // accessors can dereference the field without checks.
        Intrinsics.checkNotNullExpressionValue(appService, "serviceProvider.appService");
        this.appService = appService;
    }

    public final boolean isAlraLinEnabled() {
        return this.appService.fetchRemoteConfigBoolean("is_alralin_enabled");
    }

    public final String getPaytmSdkAppName() {
        String appName = this.appService.fetchRemoteConfigString("paytm_sdk_app_name");
        // A null remote string throws here instead of being returned, so callers of this getter
        // never receive null.
        Intrinsics.checkNotNullExpressionValue(appName, "appService.fetchRemoteCo\u2026tants.PAYTM_SDK_APP_NAME)");
        return appName;
    }

    public final boolean isPaytmSdkFlowEnabled() {
        return this.appService.fetchRemoteConfigBoolean("is_paytm_sdk_flow_enabled");
    }

    public final boolean shouldUseAlraLinMock() {
        return this.appService.fetchRemoteConfigBoolean("should_use_dream_pay_mock");
    }
}
