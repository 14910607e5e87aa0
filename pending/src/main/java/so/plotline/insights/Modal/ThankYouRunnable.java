package so.plotline.insights.Modal;

import fonts.ModalStyle;

public class ThankYouRunnable implements Runnable {
    public final ModalStyle style;
    public final Integer position;

    public ThankYouRunnable(final ModalStyle style, final Integer position) {
        this.style = style;
        this.position = position;
    }

    @Override
    public void run() {
        // Sends the fixed screen id "thankyou" with true and a null response list, where the
        // rating close path passes an empty list.
        this.style.showScreen("thankyou", this.position, true, null);
    }
}
