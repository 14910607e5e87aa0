/*
 * Deferred task that, when run, calls onQuestionResponse on the stored ModalQuestionInterface with
 * "thankyou", the stored position, true and null.
 */
package so.plotline.insights.Modal;

import common.ModalQuestionInterface;

public class ThankYouRunnable implements Runnable {
    public final ModalQuestionInterface style;
    public final Integer position;

    public ThankYouRunnable(final ModalQuestionInterface style, final Integer position) {
        this.style = style;
        this.position = position;
    }

    @Override
    public void run() {
        this.style.onQuestionResponse("thankyou", this.position, true, null);
    }
}
