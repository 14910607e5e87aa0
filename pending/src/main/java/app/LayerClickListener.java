/*
 * Click listener that ignores the clicked view and calls the static method u1.ah$b() each time a
 * click is delivered.
 */
package app;

import android.view.View;

import com.fentavio.storyly.storylypresenter.storylylayer.u1;

public final class LayerClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        u1.ah$b();
    }
}
