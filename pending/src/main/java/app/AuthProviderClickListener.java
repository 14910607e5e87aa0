/*
 * Click handler that passes every tap on its view to AuthProviderActivity.handleClick, along with
 * the activity it was built with.
 */
package app;

import android.view.View;

import com.dream.sports.provider.ui.AuthProviderActivity;

public final class AuthProviderClickListener implements View.OnClickListener {
   public final AuthProviderActivity activity;

   public AuthProviderClickListener(AuthProviderActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      AuthProviderActivity.handleClick(this.activity);
   }
}
