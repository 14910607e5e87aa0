package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lib.dreampay.R;

/** View binding of fragment_creating_wallet: the balance label, the JIT amount row, the progress and its message. */
public final class FragmentCreatingWalletBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView balanceLabel;
    public final View jitAmountRow;
    public final TextView loadingMessage;
    public final ProgressBar progressBar;

    private FragmentCreatingWalletBinding(LinearLayout rootView) {
        this.rootView = rootView;
        balanceLabel = rootView.findViewById(R.id.balance_label);
        jitAmountRow = rootView.findViewById(R.id.jit_amount_row);
        loadingMessage = rootView.findViewById(R.id.loading_message);
        progressBar = rootView.findViewById(R.id.progressBar);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCreatingWalletBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_creating_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentCreatingWalletBinding((LinearLayout) root);
    }
}
