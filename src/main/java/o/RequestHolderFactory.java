/*
 * Dependency-injection factory for RequestHolder.Impl. It holds three providers. On each get or
 * provide it asks every provider for a value and passes the values to newInstance, so each call
 * builds a fresh Impl and nothing is cached here.
 */
package o;

import com.app.dream11.core.service.HttpInterface;

import javax.inject.Provider;

public final class RequestHolderFactory implements InjectionFactory {
    private final Provider<HttpInterface> httpInterfaceProvider;
    private final Provider<onMenuKeyEvent> eventProvider;
    private final Provider<setWindowTitle> windowTitleProvider;

    @Override
    public Object get() {
        return provide();
    }

    public RequestHolderFactory(Provider<HttpInterface> httpInterfaceProvider, Provider<onMenuKeyEvent> eventProvider, Provider<setWindowTitle> windowTitleProvider) {
        this.httpInterfaceProvider = httpInterfaceProvider;
        this.eventProvider = eventProvider;
        this.windowTitleProvider = windowTitleProvider;
    }

    public RequestHolder.Impl provide() {
        return newInstance(this.httpInterfaceProvider.get(), this.eventProvider.get(), this.windowTitleProvider.get());
    }

    /**
     * Same as the constructor; the providers keep their order.
     */
    public static RequestHolderFactory create(Provider<HttpInterface> provider, Provider<onMenuKeyEvent> provider2, Provider<setWindowTitle> provider3) {
        return new RequestHolderFactory(provider, provider2, provider3);
    }

    /**
     * Builds an Impl from values already in hand, with no providers; provide, and so get, end
     * here.
     */
    public static RequestHolder.Impl newInstance(HttpInterface httpInterface, onMenuKeyEvent menuKeyEvent, setWindowTitle windowTitle) {
        return new RequestHolder.Impl(httpInterface, menuKeyEvent);
    }
}
