package common;

import com.google.gson.Gson;

import o.GsonProvider;

/** The payment mocks' JSON parser (com.app.dream11.payment.dmock.DMockDeserializer): instance() is the holder, get() a Gson (o.GsonProvider's). */
public final class Holder {
    private static final Holder INSTANCE = new Holder();

    public static Holder instance() {
        return INSTANCE;
    }

    public Gson get() {
        return GsonProvider.INSTANCE.invoke();
    }
}
