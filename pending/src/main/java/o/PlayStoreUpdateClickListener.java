/*
 * Forwards each click on the view it is attached to into the stored update manager's static
 * startUpdateFlow, passing that manager as the argument.
 */
package o;

import android.view.View;

import com.app.dream11.newhome.PlayStoreAppUpdateManager;

public final class PlayStoreUpdateClickListener implements View.OnClickListener {
    public final PlayStoreAppUpdateManager manager;

    public PlayStoreUpdateClickListener(PlayStoreAppUpdateManager playStoreAppUpdateManager) {
        this.manager = playStoreAppUpdateManager;
    }

    public final void onClick(View view) {
        PlayStoreAppUpdateManager.startUpdateFlow(this.manager);
    }
}
