package o;

import java.net.Proxy;

public final class ProxyTypeSwitch {
    // Switch labels indexed by Proxy.Type ordinal.
    public static final int[] LABELS = new int[Proxy.Type.values().length];

    static {
        // Only DIRECT gets label 1; every other type stays 0.
        LABELS[Proxy.Type.DIRECT.ordinal()] = 1;
    }
}
