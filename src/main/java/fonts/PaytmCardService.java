/*
 * Card operations: eligibility checks, BIN lookups and saved-card fetches deliver their results to
 * a response listener instead of returning them, while the add-card and card-details screens are
 * started from an activity with a request code and return nothing.
 */
package fonts;

import android.app.Activity;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.cards.BinDetailsPaymentFlow;
import com.alralin.commons.cards.BinInfo;
import com.alralin.commons.cards.CardDetails;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.cards.SavedCardModel;

import java.util.List;

public interface PaytmCardService {
    /**
     * The Boolean answer arrives only through the listener.
     */
    void checkCardEligibility(String first, String second, String third, ResponseListener<Boolean> responseListener);

    void fetchBinDetails(String first, String second, String third, BinDetailsPaymentFlow binDetailsPaymentFlow, ResponseListener<BinInfo> responseListener);

    void fetchSavedCards(String first, String second, ResponseListener<List<SavedCardModel>> responseListener);

    void launchAddCard(Activity activity, int requestCode, String first, String second, String third, String fourth, ConsentType consentType);

    void launchCardDetails(Activity activity, int requestCode, String first, String second, CardDetails cardDetails, ConsentType consentType);
}
