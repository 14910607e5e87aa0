/*
 * Completion listener holding an option, a property and an output stream. When the operation
 * completes, it hands the property and stream to the option's onOperationComplete.
 */
package o;

public final class getTo implements OperationCompleteListener {
    public final getOption option;
    public final screenReaderFocusableProperty property;
    public final getOutputStream outputStream;

    public getTo(getOption option, screenReaderFocusableProperty property, getOutputStream outputStream) {
        this.option = option;
        this.property = property;
        this.outputStream = outputStream;
    }

    @Override
    public final void operationComplete(CompletedOperation operation) throws Exception {
        // Any exception from the option propagates to the caller, since the method declares throws
        // Exception.
        this.option.onOperationComplete(this.property, this.outputStream);
    }
}
