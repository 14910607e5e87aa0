/*
 * Binds the add-card layout to typed fields. inflate builds the view tree from fragment_add_card
 * and hands it to bind. bind looks up each required child by id and either returns a binding or
 * throws, naming the first missing id. The binding holds the button, the card number, CVV and
 * validity inputs, the card-health sub-binding and the save-card consent view. Some children are
 * checked for presence but not stored, and the root must be a ConstraintLayout.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alralin.ui.commons.SecureEditText;
import com.alralin.ui.widgets.CardConsentView;
import com.alralin.widgets.DPayEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.lib.dreampay.R;

public final class FragmentAddCardBinding implements ViewBinding {
    public final MaterialButton btnAddCard;
    public final DPayEditText cardNumber;
    public final TextInputLayout cardNumberLayout;
    public final ViewCardHealthBinding viewCardHealth;
    public final TextInputLayout cvvLayout;
    public final SecureEditText cvvNumber;
    public final CardConsentView saveCardConsentView;
    /**
     * Root of the inflated tree, exposed as a ConstraintLayout here and as a plain View through
     * getRoot.
     */
    private final ConstraintLayout rootView;
    public final TextInputLayout validityLayout;
    public final SecureEditText validityNumber;

    /**
     * Private because instances come only from bind, after every required child has been found.
     */
    private FragmentAddCardBinding(ConstraintLayout rootView2, MaterialButton btnAddCard2, DPayEditText cardNumber2, TextInputLayout cardNumberLayout2, TextInputLayout cvvLayout2, SecureEditText cvvNumber2, TextInputLayout validityLayout2, SecureEditText validityNumber2, ViewCardHealthBinding cardHealthBinding, CardConsentView cardConsentView) {
        this.rootView = rootView2;
        this.btnAddCard = btnAddCard2;
        this.cardNumber = cardNumber2;
        this.cardNumberLayout = cardNumberLayout2;
        this.cvvLayout = cvvLayout2;
        this.cvvNumber = cvvNumber2;
        this.validityLayout = validityLayout2;
        this.validityNumber = validityNumber2;
        this.viewCardHealth = cardHealthBinding;
        this.saveCardConsentView = cardConsentView;
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * The view is inflated with attachToRoot false and added by hand when z is true, so a true z
     * needs a non-null parent. With z false, the parent only supplies layout params.
     */
    public static FragmentAddCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
        View inflate = inflater.inflate(R.layout.fragment_add_card, parent, false);
        if (z) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentAddCardBinding bind(View view) {
        // i always holds the id being checked, so when a lookup fails the exception at the end
        // names exactly that view. For example, if cardNumber is absent, i is R.id.cardNumber when
        // control falls out of the nesting.
        int i = R.id.addCard;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (materialButton != null) {
            i = R.id.barrierConsents;
            // The barriers, the CardView, layout_logo and the ScrollView must exist but are not
            // stored in the binding.
            if (((Barrier) ViewBindings.findChildViewById(view, i)) != null) {
                i = R.id.barrierCvv;
                if (((Barrier) ViewBindings.findChildViewById(view, i)) != null) {
                    i = R.id.cardNumber;
                    DPayEditText dPayEditText = (DPayEditText) ViewBindings.findChildViewById(view, i);
                    if (dPayEditText != null) {
                        i = R.id.cardNumberLayout;
                        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                        if (textInputLayout != null) {
                            i = R.id.cvAddCard;
                            if (((CardView) ViewBindings.findChildViewById(view, i)) != null) {
                                i = R.id.cvvLayout;
                                TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                                if (textInputLayout2 != null) {
                                    i = R.id.cvvNumber;
                                    SecureEditText secureEditText = (SecureEditText) ViewBindings.findChildViewById(view, i);
                                    if (secureEditText != null) {
                                        i = R.id.layout_logo;
                                        if (ViewBindings.findChildViewById(view, i) != null) {
                                            i = R.id.scrollView;
                                            if (((ScrollView) ViewBindings.findChildViewById(view, i)) != null) {
                                                i = R.id.validityLayout;
                                                TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                                                if (textInputLayout3 != null) {
                                                    i = R.id.validityNumber;
                                                    SecureEditText secureEditText2 = (SecureEditText) ViewBindings.findChildViewById(view, i);
                                                    if (secureEditText2 != null) {
                                                        i = R.id.viewCardHealth;
                                                        View findChildViewById = ViewBindings.findChildViewById(view, i);
                                                        if (findChildViewById != null) {
                                                            // The card-health child gets its own nested
                                                            // ViewCardHealthBinding before the consent view is
                                                            // checked.
                                                            ViewCardHealthBinding viewCardHealth = ViewCardHealthBinding.bind(findChildViewById);
                                                            i = R.id.viewSaveCardConsent;
                                                            CardConsentView cardConsentView = (CardConsentView) ViewBindings.findChildViewById(view, i);
                                                            if (cardConsentView != null) {
                                                                // Casting view assumes the root passed in is the
                                                                // ConstraintLayout; any other root type fails with a
                                                                // ClassCastException.
                                                                return new FragmentAddCardBinding((ConstraintLayout) view, materialButton, dPayEditText, textInputLayout, textInputLayout2, secureEditText, textInputLayout3, secureEditText2, viewCardHealth, cardConsentView);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here, and the message resolves i to its full
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
