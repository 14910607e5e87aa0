package bindings;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.ui.CustomEditTextView;
import com.app.dream11Pro.BR;

/**
 * Binding of the chat window's input bar (layout_chat_input_bar, variable inputbarVM): the typed text both ways, the
 * send button, open while the text can be sent, and the image button, open while a file can be sent.
 */
public class LayoutChatInputBarBinding extends VmBinding<ChatWindowInputBarVM> {
    public final CustomEditTextView messageInput;
    public final View sendButton;
    public final ImageView addImageButton;

    public LayoutChatInputBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private LayoutChatInputBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, BR.inputbarVM);
        messageInput = (CustomEditTextView) bindings[1];
        sendButton = (View) bindings[2];
        addImageButton = (ImageView) bindings[3];
        root.setTag(null);
        messageInput.setTag(null);
        sendButton.setTag(null);
        addImageButton.setTag(null);
        setRootTag(root);
        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ChatWindowInputBarVM vm = getVm();
                if (vm != null && !s.toString().equals(vm.getTypedText())) {
                    vm.setTypedText(s.toString());
                }
            }
        });
        sendButton.setOnClickListener(v -> {
            if (getVm() != null) {
                getVm().getOnSendButtonClicked().invoke();
            }
        });
        addImageButton.setOnClickListener(v -> {
            if (getVm() != null) {
                getVm().getOnAddImageClicked().invoke();
            }
        });
        invalidateAll();
    }

    public void setInputBarVM(ChatWindowInputBarVM vm) {
        setVariable(BR.inputbarVM, vm);
    }

    @Override
    protected Observable[] observed(ChatWindowInputBarVM vm) {
        return new Observable[] {vm, vm.isMessageSendingEnabled(), vm.isFileSendingEnabled()};
    }

    @Override
    protected void bind(ChatWindowInputBarVM vm) {
        if (!messageInput.getText().toString().equals(vm.getTypedText())) {
            messageInput.setText(vm.getTypedText());
        }
        sendButton.setEnabled(Boolean.TRUE.equals(vm.isMessageSendingEnabled().get()));
        addImageButton.setClickable(Boolean.TRUE.equals(vm.isFileSendingEnabled().get()));
    }
}
