/*
 * Ticks every 200 ms: when the layer's helper reports ah$a() true, the layer's counter grows by
 * 200 and is passed on.
 */
package o;

import com.fentavio.storyly.storylypresenter.storylylayer.s;

public final class newest implements Runnable {
    public final s storylyLayer;

    public newest(s sVar) {
        this.storylyLayer = sVar;
    }

    @Override
    public void run() {
        AppCompatHintHelper helper = this.storylyLayer.toString;
        if (helper != null && helper.ah$a()) {
            this.storylyLayer.invoke += 200;
            this.storylyLayer.HaptikSDK$a().invoke(this.storylyLayer.invoke);
        }
        // Reposted whether or not the counter moved, so the loop only ends when this runnable is
        // removed from that handler.
        s.Instrument(this.storylyLayer).postDelayed(this, 200);
    }
}
