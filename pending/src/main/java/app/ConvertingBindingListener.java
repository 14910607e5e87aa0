/*
 * Extends a binding state listener so that, once the parent reports it is ready, the current value
 * passes through the converter together with the view's context.
 */
package app;

public final class ConvertingBindingListener<E> extends BindingStateListener<E> {
    public final ValueConverter<E, VoidValue> converter;

    public ConvertingBindingListener(E value, Completion<? super VoidValue> completion, ValueConverter<? super E, VoidValue> converter) {
        super(value, completion);
        this.converter = (ValueConverter<E, VoidValue>) converter;
    }

    @Override
    public boolean bindIfReady() {
        // When the parent is not ready, the method returns early and no conversion runs.
        if (!super.bindIfReady()) {
            return false;
        }
        bindValue();
        return true;
    }

    @Override
    public void bindValue() {
        ValueConverters.apply(this.converter, getCurrentValue(), view.getContext());
    }
}
