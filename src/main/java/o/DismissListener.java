package o;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Told when one of the SDK's bottom sheets is dismissed.
 */
public interface DismissListener {
    void onSheetDismissed(BottomSheetDialogFragment sheet);
}
