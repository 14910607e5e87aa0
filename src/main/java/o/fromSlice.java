package o;

import android.view.View;

/** The click listener that newStyleBuilder gives a view without one (in no file): its click is the builder's noOp. */
final class fromSlice implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        newStyleBuilder.noOp();
    }
}
