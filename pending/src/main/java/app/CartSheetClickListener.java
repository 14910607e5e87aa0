/*
 * Forwards each click to the static d.Instrument call with the sheet given at construction; the
 * clicked view is ignored.
 */
package app;

import android.view.View;

import com.fentavio.storyly.storylypresenter.cart.sheet.d;

public final class CartSheetClickListener implements View.OnClickListener {
  public final d sheet;

  public CartSheetClickListener(d sheet) {
    this.sheet = sheet;
  }

  @Override
  public final void onClick(View it) {
    d.Instrument(this.sheet);
  }
}
