/*
 * When run, passes the stored j to the static j.toString and calls requestFocus on the result.
 */
package o;

import com.fentavio.storyly.storylypresenter.storylylayer.j;

public final class FocusRunnable implements Runnable {
    public final j view;

    public FocusRunnable(j layer) {
        this.view = layer;
    }

    @Override
    public final void run() {
        j.toString(this.view).requestFocus();
    }
}
