/*
 * Touch listener that hands each touch event on its view, together with the held presenter, to the
 * static StorylyPresenter.values. It returns that call's result as whether the event was consumed.
 */
package o;

import android.view.MotionEvent;
import android.view.View;

import com.fentavio.storyly.storylypresenter.StorylyPresenter;

public final class StorylyTouchListener implements View.OnTouchListener {
    public final StorylyPresenter presenter;

    public StorylyTouchListener(StorylyPresenter storylyPresenter) {
        this.presenter = storylyPresenter;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return StorylyPresenter.values(this.presenter, motionEvent);
    }
}
