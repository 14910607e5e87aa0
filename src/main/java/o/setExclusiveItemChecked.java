package o;

import io.reactivex.functions.Consumer;

/** o.setDefaultShowAsAction's step after a validated OTP: tracks the verified mobile number. */
public final class setExclusiveItemChecked implements Consumer {
    private final setDefaultShowAsAction host;

    public setExclusiveItemChecked(setDefaultShowAsAction host) {
        this.host = host;
    }

    @Override
    public void accept(Object validated) throws Exception {
        host.InstrumentAction();
    }
}
