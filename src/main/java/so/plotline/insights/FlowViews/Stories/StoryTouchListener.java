/*
 * Turns touches on a story view into calls on the fragment's StoryActions callback. A
 * GestureDetector sorts flings into four swipe directions and single taps into next or previous by
 * which half of the image was hit. A long press pauses the story, and the next raw ACTION_UP
 * resumes it through the fragment's isPaused flag.
 */
package so.plotline.insights.FlowViews.Stories;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class StoryTouchListener implements View.OnTouchListener {
    private final StoryFragment storyFragment;
    private final ImageView storyImage;
    GestureDetector gestureDetector;

    public StoryTouchListener(StoryFragment storyFragment, ImageView storyImage) {
        this.storyFragment = storyFragment;
        this.storyImage = storyImage;
        gestureDetector = new GestureDetector(storyFragment.getContext(), new GestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // After a long press the finger's release arrives here as ACTION_UP, which resumes
        // playback and clears the flag.
        if (event.getAction() == MotionEvent.ACTION_UP && storyFragment.isPaused) {
            storyFragment.callback.resumeStory();
            storyFragment.isPaused = false;
        }
        // Consuming every event keeps the rest of the gesture coming to this listener.
        return true;
    }

    private void onSwipeRight() {
        storyFragment.callback.previousGroup();
    }

    private void onSwipeLeft() {
        storyFragment.callback.nextGroup();
    }

    private void onSwipeDown() {
        storyFragment.callback.close();
    }

    private void onSwipeUp() {
        storyFragment.callback.onActionClick();
    }

    private void handleTap(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float imageViewWidth = (float) storyImage.getWidth();
            float tapX = event.getX();

            // For example, on a 1080-pixel-wide image, a tap at x = 600 goes to the next story and
            // a tap at x = 540 goes to the previous one.
            if (tapX > imageViewWidth / 2) {
                storyFragment.callback.onNextStory(); // Handle tap on the right half
            } else {
                storyFragment.callback.onPreviousStory(); // Handle tap on the left half
            }
        }
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        @Override
        public boolean onDown(MotionEvent e) {
            // The detector only reports later taps and flings for a gesture whose down event was
            // accepted.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float diffX = e2.getX() - e1.getX();
            float diffY = e2.getY() - e1.getY();
            // Horizontal wins only when X travel exceeds Y travel: diffX -150, diffY 40 and
            // velocityX -800 give a left swipe, which calls nextGroup.
            if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffX > 0) {
                    onSwipeRight();
                } else {
                    onSwipeLeft();
                }
                return true;
            }
            // Reached when the horizontal test fails; screen Y grows downward, so a positive diffY
            // is a downward swipe that closes the story.
            if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffY > 0) {
                    onSwipeDown();
                } else {
                    onSwipeUp();
                }
                return true;
            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            // The flag is set before pausing so that the matching ACTION_UP in onTouch resumes the
            // story.
            storyFragment.isPaused = true;
            storyFragment.callback.pauseStory();
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // onSingleTapUp passes the ACTION_UP event, so handleTap's action check passes.
            handleTap(e);
            return super.onSingleTapUp(e);
        }
    }
}
