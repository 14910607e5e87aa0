/*
 * Backs one submenu row with a label, an observable connection status and an observable enabled
 * flag, plus the handler that receives the row when it is chosen.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.ObservableField;

import com.app.dream11.social.SocialHelper;

public final class SubmenuItemViewModel {
 private final SubmenuItemViewModel.Handler handler;
 private String label;
 private ObservableField<SocialHelper.ConnectionStatus> connectionStatus;
 private ObservableField<Boolean> enabled;

 public final SubmenuItemViewModel.Handler getHandler() {
  return this.handler;
 }

 public final String getLabel() {
  return this.label;
 }

 public final void setLabel(String label) {
  // Rejects a null label.
  Intrinsics.checkNotNullParameter(label, "<set-?>");
  this.label = label;
 }

 public final ObservableField<SocialHelper.ConnectionStatus> getConnectionStatus() {
  return this.connectionStatus;
 }

 public final ObservableField<Boolean> isEnabled() {
  return this.enabled;
 }

 public SubmenuItemViewModel(SubmenuItemViewModel.Handler mHandler) {
  Intrinsics.checkNotNullParameter(mHandler, "mHandler");
  this.handler = mHandler;
  // Starts with an empty label, no connection status value and enabled set to true.
  this.label = "";
  this.connectionStatus = new ObservableField<>();
  this.enabled = new ObservableField<>(Boolean.valueOf(true));
 }

 public interface Handler {
  void onItemSelected(SubmenuItemViewModel item);
 }

}
