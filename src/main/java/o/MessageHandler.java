/*
 * Receives REACT_CALLBACK messages from a MessagePool and forwards each Payload's widget state and
 * arguments to ReactCallbackDispatcher.dispatch. Delivery starts when the constructor subscribes
 * the instance to the pool. onMessage casts each message to PoolMessage and delegates to the
 * static handleMessage, which ignores anything that is not a Payload. The remaining getters read
 * device details through the dataProvider inherited from AppStateManager.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.dream11.messagepool.NotifyType;
import com.app.dream11.model.IAppDataProvider;

import common.ServiceProvider;

public final class MessageHandler extends AppStateManager implements MessagePool.Listener {

  public static final class Payload extends PoolMessage {

    private CallbackState widgetState;

    private ReactCallbackDispatcher.Arguments frameValues;

    protected Payload(CallbackState widgetState, ReactCallbackDispatcher.Arguments frameValues) {
      // Tags the payload with the same notify type that the constructor subscribes to, so pools
      // route these payloads to this handler.
      super(NotifyType.REACT_CALLBACK);
      this.widgetState = widgetState;
      this.frameValues = frameValues;
    }

    public final CallbackState getWidgetState() {
      return widgetState;
    }

    public final ReactCallbackDispatcher.Arguments getFrameValues() {
      return frameValues;
    }

  }

  @Override
  public void onMessage(Object message) {
    // A message that is not a PoolMessage makes this cast throw ClassCastException.
    handleMessage((PoolMessage) message);
  }

	public MessageHandler(IAppDataProvider provider, ServiceProvider serviceProvider, MessagePool<PoolMessage> messagePool) {
		super(provider, serviceProvider);
    // These checks run only after super has already received provider and serviceProvider, because
    // Java requires the super call first. Each check throws on a null argument.
    Intrinsics.checkNotNullParameter(provider, "provider");
    Intrinsics.checkNotNullParameter(serviceProvider, "serviceProvider");
    Intrinsics.checkNotNullParameter(messagePool, "messagePool");
		// From here on, the pool calls onMessage for every REACT_CALLBACK message it publishes.
		messagePool.subscribe(NotifyType.REACT_CALLBACK, this);
	}

	public static void handleMessage(PoolMessage message) {
    Intrinsics.checkNotNullParameter(message, "message");

		Payload messagePayload;
		// A PoolMessage of any other subtype leaves messagePayload null and is dropped silently.
		if (!(message instanceof Payload)) {
			messagePayload = null;
		} else {
			messagePayload = (Payload) message;
		}

		if (messagePayload != null) {
			ReactCallbackDispatcher dispatcher = ReactCallbackDispatcher.INSTANCE;
      ReactCallbackDispatcher.dispatch(messagePayload.getWidgetState(), messagePayload.getFrameValues());
		}

	}

  public final int getAppVersionCode() {
    return (int) dataProvider.getDevice().getAppVersionCode();
  }

  public final String getPreferenceFlag() {
    // Returns "1" when no value is stored under the FLAG key.
    return dataProvider.getDevice().getStorage().getPreferences().getString(PreferenceKeys.FLAG, "1");
  }

  public final String getPackageSha1() {
    String packageSha1 = dataProvider.getDevice().getPackageSHA1();
    // Throws instead of returning null if the device reports no package SHA-1. The version-name
    // getter below does the same.
    Intrinsics.checkNotNullExpressionValue(packageSha1, "dataProvider.device.packageSHA1");
    return packageSha1;
  }

  public final String getAppVersionName() {
    String appVersionName = dataProvider.getDevice().getAppVersionName();
    Intrinsics.checkNotNullExpressionValue(appVersionName, "dataProvider.device.appVersionName");
    return appVersionName;
  }

}
