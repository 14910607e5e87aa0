package o;

/**
 * On completion, forwards the stored property and stream to option. The fraction argument is
 * ignored.
 */
public final class getBody implements WindowInsetsAnimationCompat$Callback {
    public final getOption option;
    public final screenReaderFocusableProperty property;
    public final getOutputStream stream;

    public getBody(getOption option, screenReaderFocusableProperty property, getOutputStream stream) {
        this.option = option;
        this.property = property;
        this.stream = stream;
    }

    @Override
    public final void operationComplete(setFraction fraction) throws Exception {
        this.option.valueOf(this.property, this.stream);
    }
}
