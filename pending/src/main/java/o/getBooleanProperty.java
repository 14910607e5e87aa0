package o;

/**
 * Completes once action has run, or fails with its exception.
 */
public final class getBooleanProperty extends isAppearanceLightStatusBars {
    final getRecordCount action;

    public getBooleanProperty(getRecordCount action) {
        this.action = action;
    }

    @Override
    protected void values(controlWindowInsetsAnimation observer) {
        WindowInsetsControllerCompat$Impl30$1 disposable = WindowInsetsControllerCompat$OnControllableInsetsChangedListener.$values();
        // The observer receives the disposable before action runs, so it can dispose during the
        // run.
        observer.onSubscribe(disposable);
        try {
            this.action.run();
        } catch (Throwable th) {
            AccessibilityEventCompat.Instrument(th);
            // Once disposed, a failure goes to setClickable.Instrument instead of the observer.
            if (disposable.isDisposed()) {
                setClickable.Instrument(th);
            } else {
                observer.onError(th);
            }
            return;
        }
        // Completion is skipped if the observer disposed during the run.
        if (!disposable.isDisposed()) {
            observer.onComplete();
        }
    }
}
