/*
 * Data-binding base class that stores a DreamRecyclerView and a D11TextView from the layout,
 * together with a bindable ChatReactionsVM that concrete subclasses assign through setViewModel.
 */
package o;

import android.view.View;

import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

public abstract class ChatReactionsBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    protected ChatReactionsVM viewModel;
    public final DreamRecyclerView recyclerView;
    public final D11TextView textView;

    public abstract void setViewModel(ChatReactionsVM viewModel);

    /**
     * obj, view and i pass through to ViewDataBinding unchanged; the two views are kept as public
     * final fields.
     */
    protected ChatReactionsBinding(Object obj, View view, int i, DreamRecyclerView dreamRecyclerView, D11TextView d11TextView) {
        super(obj, view, i);
        this.recyclerView = dreamRecyclerView;
        this.textView = d11TextView;
    }
}
