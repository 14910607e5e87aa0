/*
 * Plays one ValueAnimator per state spec. setState picks the first registered entry whose spec
 * matches the given states, and when that choice changes it cancels whatever animator is running
 * and starts the new one. runningAnimator tracks the animator currently playing, and a shared end
 * listener clears it when that animator finishes.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.StateSet;

import java.util.ArrayList;

public final class StateAnimatorList {

    private final ArrayList<StateEntry> entries = new ArrayList<>();
    /**
     * The entry chosen by the latest setState; it lets a repeated match skip restarting.
     */
    private StateEntry lastMatch = null;
    ValueAnimator runningAnimator = null;
    private final Animator.AnimatorListener animationListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animator) {
            StateAnimatorList owner = StateAnimatorList.this;
            // Clears the field only if the finished animator is still the current one, so a late
            // end callback from an older animator cannot wipe out a newer one.
            if (owner.runningAnimator == animator) {
                owner.runningAnimator = null;
            }
        }
    };

    public void endRunningAnimator() {
        ValueAnimator valueAnimator = this.runningAnimator;
        if (valueAnimator != null) {
            valueAnimator.end();
            this.runningAnimator = null;
        }
    }

    public void addAnimator(int[] states, ValueAnimator valueAnimator) {
        StateEntry stateEntry = new StateEntry(states, valueAnimator);
        // Every registered animator shares this one listener, which keeps runningAnimator in step
        // with completion.
        valueAnimator.addListener(this.animationListener);
        this.entries.add(stateEntry);
    }

    static class StateEntry {
        final ValueAnimator animator;
        final int[] states;

        StateEntry(int[] states, ValueAnimator animator) {
            this.states = states;
            this.animator = animator;
        }
    }

    public void setState(int[] states) {
        StateEntry stateEntry;
        int size = this.entries.size();
        int i = 0;
        // Scans entries in registration order and stops at the first match, so earlier entries win
        // over later ones that would also match.
        while (true) {
            if (i >= size) {
                stateEntry = null;
                break;
            }
            stateEntry = this.entries.get(i);
            if (StateSet.stateSetMatches(stateEntry.states, states)) {
                break;
            }
            i++;
        }
        StateEntry previous = this.lastMatch;
        // A repeated match of the same entry does nothing, so a running animation is not
        // restarted. When nothing matches, the old animator is cancelled and none starts.
        if (stateEntry != previous) {
            if (previous != null) {
                cancelRunningAnimator();
            }
            this.lastMatch = stateEntry;
            if (stateEntry != null) {
                startAnimator(stateEntry);
            }
        }
    }

    private void startAnimator(StateEntry stateEntry) {
        this.runningAnimator = stateEntry.animator;
        this.runningAnimator.start();
    }

    private void cancelRunningAnimator() {
        ValueAnimator valueAnimator = this.runningAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
            this.runningAnimator = null;
        }
    }
}
