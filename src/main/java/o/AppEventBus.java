package o;

import io.reactivex.subjects.PublishSubject;

/** The app-wide event bus that o.GameConfigManager posts its events to (such as "sport_change_refresh"). */
public final class AppEventBus {
    private static final AppEventBus INSTANCE = new AppEventBus();

    private final PublishSubject<Object> events = PublishSubject.create();

    private AppEventBus() {
    }

    public static AppEventBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        events.onNext(event);
    }
}
