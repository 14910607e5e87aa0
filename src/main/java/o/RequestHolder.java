/*
 * Bundles an HttpInterface and an onMenuKeyEvent for injection. Impl receives both through its
 * injected constructor and returns them unchanged from the two getters.
 */
package o;

import com.app.dream11.core.service.HttpInterface;

public interface RequestHolder {
    HttpInterface getHttpInterface();

    onMenuKeyEvent getEvent();

    public static class Impl implements RequestHolder {
        private onMenuKeyEvent event;
        private HttpInterface httpInterface;

        @javax.inject.Inject
        public Impl(HttpInterface httpInterface, onMenuKeyEvent event) {
            this.httpInterface = httpInterface;
            this.event = event;
        }

        @Override // o.RequestHolder
        public HttpInterface getHttpInterface() {
            return this.httpInterface;
        }

        @Override // o.RequestHolder
        public onMenuKeyEvent getEvent() {
            return this.event;
        }
    }
}
