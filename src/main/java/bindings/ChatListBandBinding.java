package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

/**
 * A chat row's band (the app's mapper names the two; written from their includer, ChatListItemBindingImpl, which hands
 * them their view model): the view model's texts, each kept up to date in the text view tagged in the same order.
 */
abstract class ChatListBandBinding<T> extends ViewDataBinding {
    private final TextView[] texts;
    private T viewModel;
    private boolean dirty;

    ChatListBandBinding(DataBindingComponent bindingComponent, View root, int textCount) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, textCount + 1, null, null), textCount);
    }

    private ChatListBandBinding(DataBindingComponent bindingComponent, View root, Object[] views, int textCount) {
        super(bindingComponent, root, textCount);
        texts = new TextView[textCount];
        for (int i = 0; i < textCount; i++) {
            texts[i] = (TextView) views[i + 1];
            texts[i].setTag(null);
        }
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The view model's texts, in the order of the band's text views. */
    abstract ObservableField<?>[] texts(T viewModel);

    public void setViewModel(T viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        ObservableField<?>[] fields = viewModel == null ? new ObservableField<?>[0] : texts(viewModel);
        for (int i = 0; i < texts.length; i++) {
            ObservableField<?> field = i < fields.length ? fields[i] : null;
            updateRegistration(i, field);
            Object value = field == null ? null : field.get();
            texts[i].setText(value == null ? "" : String.valueOf(value));
        }
    }
}
