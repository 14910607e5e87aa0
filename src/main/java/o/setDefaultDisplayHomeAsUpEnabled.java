package o;

import com.app.dream11.core.service.HttpInterface;

import javax.inject.Provider;

/**
 * Provider-backed factory: every get() builds a new instance from fresh provider values.
 */
public final class setDefaultDisplayHomeAsUpEnabled implements InjectionFactory {
    private final Provider<HttpInterface> Instrument;
    private final Provider<onMenuKeyEvent> InstrumentAction;
    private final Provider<setWindowTitle> valueOf;

    @Override
    public Object get() {
        return InstrumentAction();
    }

    public setDefaultDisplayHomeAsUpEnabled(Provider<HttpInterface> Instrument, Provider<onMenuKeyEvent> InstrumentAction, Provider<setWindowTitle> valueOf) {
        this.Instrument = Instrument;
        this.InstrumentAction = InstrumentAction;
        this.valueOf = valueOf;
    }

    public RequestHolder.Impl InstrumentAction() {
        // The three providers are queried on each call, so nothing is cached between instances.
        return $values(this.Instrument.get(), this.InstrumentAction.get(), this.valueOf.get());
    }

    /**
     * Static factory, equivalent to calling the constructor.
     */
    public static setDefaultDisplayHomeAsUpEnabled InstrumentAction(Provider<HttpInterface> provider, Provider<onMenuKeyEvent> provider2, Provider<setWindowTitle> provider3) {
        return new setDefaultDisplayHomeAsUpEnabled(provider, provider2, provider3);
    }

    public static RequestHolder.Impl $values(HttpInterface httpInterface, onMenuKeyEvent menuKeyEvent, setWindowTitle windowTitle) {
        return new RequestHolder.Impl(httpInterface, menuKeyEvent);
    }
}
