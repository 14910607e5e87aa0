package o;

import android.view.MotionEvent;
import android.view.View;

import com.fentavio.storyly.storylypresenter.m;

public final class StorylyTouchListener implements View.OnTouchListener {
    public final m presenter;

    public StorylyTouchListener(m storylyPresenter) {
        this.presenter = storylyPresenter;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The returned value tells Android whether this touch was consumed.
        return m.values(this.presenter, motionEvent);
    }
}
