package o;

/**
 * What o/getBody and o/getTo hand the property and stream to when their operation ends (written from them; o's
 * DelayedTaskRunnable provides one). Only the two calls they make.
 */
public interface getOption {
    void valueOf(screenReaderFocusableProperty property, getOutputStream stream) throws Exception;

    void onOperationComplete(screenReaderFocusableProperty property, getOutputStream stream) throws Exception;
}
