/*
 * Builds Sendbird init parameters from the configured app id and the device context, then starts
 * initialization with a handler that routes the result to the given callbacks.
 */
package app;

import android.content.Context;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.caching.CachedDataClearOrder;
import com.sendbird.android.caching.LocalCacheConfig;
import com.sendbird.android.params.InitParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SendbirdInitializer {
    private final DeviceInfo device;

    private final AppService appService;

    public SendbirdInitializer(DeviceInfo device, AppService appService) {
        this.device = device;
        this.appService = appService;
    }

    public final void initSendbird(final Function0<Unit> onSuccess, final Function0<Unit> onFailure) {
        String appId = this.device.getConfigProperty(ConfigKeys.appIdKey());
        // The app id is upper-cased before use, so a null config value would throw here.
        String upperCase = appId.toUpperCase();
        Context context = this.device.invoke();
        // The third argument follows the enable_sendbird_local_caching feature flag; all other
        // arguments are constants.
        InitParams initParams = new InitParams(upperCase, context, this.appService.isEnabled("enable_sendbird_local_caching"), null, false, null, null, 120, null);
        LocalCacheConfig localCacheConfig = new LocalCacheConfig();
        // The cache is capped at 150 and is cleared in order of when message collections were last
        // accessed.
        localCacheConfig.setMaxSize(150L);
        localCacheConfig.setClearOrder(CachedDataClearOrder.MESSAGE_COLLECTION_ACCESSED_AT);
        initParams.setLocalCacheConfig(localCacheConfig);
        SendbirdChat.init(initParams, new SendbirdInitHandler(onFailure, onSuccess));
    }
}
