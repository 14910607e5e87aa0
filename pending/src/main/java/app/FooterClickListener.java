/*
 * Click listener that keeps the footer item and presenter given at construction and, on each
 * click, hands both to the static a.Instrument.valueOf call, ignoring the clicked view.
 */
package app;

import android.view.View;

import com.fentavio.storyly.storylypresenter.storylyfooter.a;

public final class FooterClickListener implements View.OnClickListener {
    public final a.Instrument footerItem;
    public final a presenter;

    public FooterClickListener(a.Instrument footerItem, a footerPresenter) {
        this.footerItem = footerItem;
        this.presenter = footerPresenter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        a.Instrument.valueOf(this.footerItem, this.presenter);
    }
}
