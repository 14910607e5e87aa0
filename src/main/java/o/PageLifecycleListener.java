package o;

/** Told when a page starts, stops and is destroyed (o.EmptyLifecycleListener ignores all three). */
public interface PageLifecycleListener {
    void onStart();

    void onStop();

    void onDestroy();
}
