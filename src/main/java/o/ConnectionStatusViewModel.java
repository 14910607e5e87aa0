package o;

import androidx.databinding.ObservableField;

import com.app.dream11.social.SocialHelper;

/** What the connection status binding reads: whether the user is online, the status, and who hears a tap. */
public interface ConnectionStatusViewModel {
    ObservableField<Boolean> getIsOnline();

    ObservableField<SocialHelper.ConnectionStatus> getStatus();

    ClickListener getClickListener();

    interface ClickListener {
        void onStatusClick(ConnectionStatusViewModel viewModel);
    }
}
