package o;

/**
 * On completion, forwards the stored property and stream to option. The operation argument is
 * ignored.
 */
public final class getBody implements OperationCompleteListener {
    public final getOption option;
    public final screenReaderFocusableProperty property;
    public final getOutputStream stream;

    public getBody(getOption option, screenReaderFocusableProperty property, getOutputStream stream) {
        this.option = option;
        this.property = property;
        this.stream = stream;
    }

    @Override
    public final void operationComplete(CompletedOperation operation) throws Exception {
        this.option.valueOf(this.property, this.stream);
    }
}
