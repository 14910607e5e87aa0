package o;

import androidx.databinding.ViewDataBinding;

public class VariableBinding<VM> extends BindableItem {
    private final VM value;

    public VariableBinding(int layoutId, VM value) {
        super(layoutId);
        this.value = value;
    }

    @Override
    protected void bindVariables(ViewDataBinding binding) {
        // 53 is the binding variable id the value is bound to
        binding.setVariable(53, value);
        // Applies the binding immediately rather than waiting for the next frame.
        binding.executePendingBindings();
    }

}
