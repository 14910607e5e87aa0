/*
 * Passes each checked-state change of a compound button to the net-banking activity's static
 * handler, sending the new checked value but not the button.
 */
package app;

import android.widget.CompoundButton;

import com.alralin.netbanking.NetBankingWebViewActivity;

public final class NetBankingCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   public final NetBankingWebViewActivity activity;

   public NetBankingCheckedChangeListener(NetBankingWebViewActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      NetBankingWebViewActivity.handleCheckedChange(this.activity, isChecked);
   }
}
