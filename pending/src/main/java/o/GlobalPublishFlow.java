/*
 * Represents a publish flow bound to a global filter. On cancel it first removes itself from the
 * publish service's flow collection, then lets the base class finish cancelling.
 */
package o;

import com.hivemq.client.mqtt.MqttGlobalPublishFilter;

public class GlobalPublishFlow extends PublishFlowBase {
    private MqttGlobalPublishFilter filter;
    private EntryList.Entry<GlobalPublishFlow> listener;

    @Override
    void cancel() {
        publishService.flows.remove(this);
        super.cancel();
    }

    MqttGlobalPublishFilter getFilter() {
        return this.filter;
    }

    EntryList.Entry<GlobalPublishFlow> getListener() {
        return this.listener;
    }

    protected GlobalPublishFlow() {
        super(null, null, null, false);
    }
}
