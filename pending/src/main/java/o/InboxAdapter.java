/*
 * RecyclerView adapter that shows a list of inbox messages. getItemViewType maps each message's
 * type to a code from 0 to 3, and onCreateViewHolder inflates the matching layout and holder for
 * that code. onBindViewHolder hands the message, the fragment and the position to the holder's
 * bind. The list is held by reference, so the item count follows its current size. A hook runs in
 * the constructor before the fields are set.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.clevertap.android.sdk.inbox.CTInboxListViewFragment;
import com.clevertap.android.sdk.inbox.CTInboxMessage;

import java.util.ArrayList;

public class InboxAdapter extends RecyclerView.Adapter {
    private ArrayList<CTInboxMessage> messages;
    private CTInboxListViewFragment fragment;

    public InboxAdapter(ArrayList<CTInboxMessage> messages, CTInboxListViewFragment fragment) {
        InboxHooks.onAdapterCreated();
        this.messages = messages;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // These codes must match the cases in createMessageViewHolder. For example, a
        // CarouselMessage yields 2, which inflates the carousel text layout. An unlisted type
        // yields -1, for which no holder is created.
        switch (messages.get(position).getType()) {
            case SimpleMessage:
                return 0;
            case IconMessage:
                return 1;
            case CarouselMessage:
                return 2;
            case CarouselImageMessage:
                return 3;
            default:
                return -1;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final CTInboxMessage message = messages.get(position);
        // The cast holds for every holder created here, because createMessageViewHolder returns
        // only InboxViewHolder instances or null.
        InboxViewHolder inboxMessage = (InboxViewHolder) holder;
        inboxMessage.bind(message, fragment, position);
    }

    public InboxViewHolder createMessageViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                // The layout is inflated with attachToRoot set to false, since RecyclerView
                // attaches holder views itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(InboxR.layout.inbox_simple_message_layout,
                        parent, false);
                return new LongSparseArrayKt$keyIterator$1(view);
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(InboxR.layout.inbox_icon_message_layout,
                        parent, false);
                return new IconViewHolder(view);

            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(InboxR.layout.inbox_carousel_text_layout,
                        parent, false);
                return new LongSparseArrayKt(view);
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(InboxR.layout.inbox_carousel_layout,
                        parent, false);
                return new CarouselImageViewHolder(view);
            default:
                // Any unknown code returns null, and onCreateViewHolder passes that on unchanged.
                return null;
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createMessageViewHolder(parent, viewType);
    }
}
