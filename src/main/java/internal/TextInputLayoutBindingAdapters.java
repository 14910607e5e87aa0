package internal;

import com.google.android.material.textfield.TextInputLayout;

/** The OTP login's input layout adapter. */
public final class TextInputLayoutBindingAdapters {

    private TextInputLayoutBindingAdapters() {
    }

    /** Shows the message as the input layout's hint. */
    public static void setMessage(TextInputLayout layout, String message) {
        layout.setHint(message);
    }
}
