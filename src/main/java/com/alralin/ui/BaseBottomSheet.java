/*
 * A bottom sheet dialog fragment that finds a DismissListener when it is attached and reports
 * itself to that listener each time the sheet is dismissed.
 */
package com.alralin.ui;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;
import o.DismissListener;

public class BaseBottomSheet extends BottomSheetDialogFragment {
    private DismissListener dismissListener;

    public BaseBottomSheet() {
        super();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The host context takes precedence over the parent fragment. If neither implements
        // DismissListener, the field keeps its previous value, which is null on a first attach, so
        // no callback fires.
        if (context instanceof DismissListener) {
            dismissListener = (DismissListener) context;
        } else {
            if (getParentFragment() instanceof DismissListener) {
                Fragment fragment = getParentFragment();
                dismissListener = fragment instanceof DismissListener ? (DismissListener) fragment : null;
            }
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onSheetDismissed((BottomSheetDialogFragment) this);
        }

    }
}
