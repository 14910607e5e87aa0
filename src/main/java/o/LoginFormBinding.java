/*
 * View binding that looks up a login form's required child views by ID once, fails fast if any is
 * absent, and exposes the found views as final fields.
 */
package o;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class LoginFormBinding implements ViewBinding {
  private final View rootView;

  public final Button btnNext;

  public final MaterialCheckBox cbRememberUserId;

  public final Group groupNbUsername;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private LoginFormBinding(View rootView, Button btnNext,
      MaterialCheckBox cbRememberUserId, Group groupNbUsername) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbRememberUserId = cbRememberUserId;
    this.groupNbUsername = groupNbUsername;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LoginFormBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to one shared error path; id always holds the
    // ID just looked up, so the error names the first missing view.
    missingId: {
      // backgroundView is only checked for presence and is not kept in a field, yet its absence
      // still makes bind fail.
      id = R.id.backgroundView;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cbRememberUserId;
      MaterialCheckBox cbRememberUserId = ViewBindings.findChildViewById(rootView, id);
      if (cbRememberUserId == null) {
        break missingId;
      }

      id = R.id.groupNbUsername;
      Group groupNbUsername = ViewBindings.findChildViewById(rootView, id);
      if (groupNbUsername == null) {
        break missingId;
      }

      return new LoginFormBinding(rootView, btnNext, cbRememberUserId, groupNbUsername);
    }
    // getResourceName turns the numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
