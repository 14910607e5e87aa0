/*
 * Ignores the accepted object and only calls CardWebViewActivity.handleAccept.
 */
package o;

import com.alralin.cards.CardWebViewActivity;

public final class CardWebViewConsumer implements ObjectConsumer {
    public final void accept(Object obj) {
        CardWebViewActivity.handleAccept();
    }
}
