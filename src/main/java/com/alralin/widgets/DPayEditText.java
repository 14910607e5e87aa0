/*
 * A card number field that regroups digits as the user types and reports validity and card details
 * to a listener. On each user edit it removes separators and reinserts one after every four
 * digits. It then checks the length bounds and the card checksum, and pushes the raw digits into a
 * subject. After a 700 ms pause the first six digits are compared with the last lookup. A new
 * prefix starts a BIN eligibility request using the data from configure; the result sets the
 * length bounds and the input length limit. Input shorter than six digits, a null result or a
 * failed request restores the default bounds and reports the card as cleared. clear() stops all of
 * this.
 */
package com.alralin.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Pair;

import androidx.appcompat.widget.AppCompatEditText;

import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.cards.BinDetailsPaymentFlow;
import com.alralin.commons.cards.BinInfo;
import com.alralin.nonui.CardValidator;

import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import o.CardFlowHelper;
import kotlin.jvm.internal.Intrinsics;
import o.DefaultLimits;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;
import o.IoScheduler;
import o.LengthCalculator;
import o.MainScheduler;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import com.lib.dreampay.R;

public final class DPayEditText extends AppCompatEditText implements TextWatcher {

    /**
     * Set by configure and may stay null; every callback checks for null first.
     */
    private CardInputListener listener;
    private String separator = " ";
    /**
     * The text that applyFormatting last wrote. afterTextChanged compares against it so that its
     * own setText call does not start another formatting pass.
     */
    private String formattedText = "";
    private int maxCardNumberLength = 23;
    /**
     * Starts at 0, so until a lookup or reset only the maximum limits length.
     */
    private int minCardNumberLength;
    private boolean shouldMoveToNext;
    private boolean amexCard;

    /**
     * The six-digit prefix from the last debounced input, or empty when that input was shorter
     * than six.
     */
    private String lastBin = "";
    private final PublishSubject<String> inputSubject = PublishSubject.create();
    private final long debounceMillis = 700;
    private final int binLength = 6;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Null until configure runs; requestBinInfo calls length on both, so configure must be called
     * before the first six-digit input settles.
     */
    private String base64Request;
    private String checksum;
    private BinDetailsPaymentFlow paymentFlow = BinDetailsPaymentFlow.NORMAL;

    public DPayEditText(Context context) {
        super(context);
        setupView(null);
    }

    public DPayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(attrs);
    }

    public DPayEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(attrs);
    }

    public interface CardInputListener {
        void onValidityChanged(boolean isValid, boolean isAmex);
        void onBinInfo(BinInfo result);
        void onCardCleared();
    }

    public final void setMinCardNumberLength(int minCardNumberLength) {
        this.minCardNumberLength = minCardNumberLength;
    }

    public final int getMaxCardNumberLength() {
        return maxCardNumberLength;
    }

    public final void setMaxCardNumberLength(int maxCardNumberLength) {
        this.maxCardNumberLength = maxCardNumberLength;
    }

    public final boolean shouldMoveToNext() {
        return shouldMoveToNext;
    }

    public final void setShouldMoveToNext(boolean shouldMoveToNext) {
        this.shouldMoveToNext = shouldMoveToNext;
    }

    public final void setAmexCard(boolean amexCard) {
        this.amexCard = amexCard;
    }

    public final boolean isAmexCard() {
        return amexCard;
    }

    public final void setMPaymentFlow(BinDetailsPaymentFlow binDetailsPaymentFlow) {
        this.paymentFlow = binDetailsPaymentFlow;
    }

    /**
     * The separator is read before anything else because formatting uses it. The subscription is
     * made before the watcher is added, because a PublishSubject drops items that arrive before
     * anyone subscribes.
     */
    private void setupView(AttributeSet attrs) {
        readSeparator(attrs);
        // A callback that refuses the action mode, together with the two lines below, blocks
        // selection and the cut, copy and paste menu.
        setCustomSelectionActionModeCallback(new DPayEditTextActionModeCallback());
        setLongClickable(false);
        setTextIsSelectable(false);
        observeInput();
        addTextChangedListener(this);
    }

    private void readSeparator(AttributeSet attrs) {
        TypedArray array = getContext().getTheme()
                .obtainStyledAttributes(attrs, R.styleable.DPayEditText, 0, 0);
        try {
            String customSeparator = array.getString(R.styleable.DPayEditText_separator);
            // Falls back to a single space when the separator attribute is absent.
            separator = (customSeparator == null) ? " " : customSeparator;
        } finally {
            array.recycle();
        }
    }

    public final void configure(CardInputListener listener,
                                String base64, String checksum,
                                boolean isMPayment) {
            this.listener = listener;
            this.base64Request = base64;
            this.checksum = checksum;
            this.paymentFlow = (isMPayment) ? BinDetailsPaymentFlow.MANAGE_PAYMENTS
                    : BinDetailsPaymentFlow.NORMAL;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String charSequence = String.valueOf(editable);
        if (!Intrinsics.areEqual(charSequence, formattedText)) {
            // For example, "4111 1111 1" becomes "411111111", the digits used for validation,
            // formatting and lookup.
            String text = charSequence.replace(separator, "");
            applyFormatting(text);
            amexCard = CardValidator.Companion.isAmexCard(text);
            boolean lengthValid = isLengthValid(text);
            // An Amex number is always reported invalid here, whatever its length or checksum. The
            // same value decides shouldMoveToNext.
            boolean isValid = !amexCard && lengthValid
                    && new CardValidator(text).isValidCardNumber();
            this.shouldMoveToNext = isValid;
            if (this.listener != null) {
                this.listener.onValidityChanged(isValid, amexCard);
            }
            this.inputSubject.onNext(text);
        }
    }

    private boolean isLengthValid(String text) {
        int length = text.length();
        // Both bounds are inclusive: with min 13 and max 19, lengths 13 and 19 pass while 12 and
        // 20 fail.
        return length <= maxCardNumberLength && minCardNumberLength <= length;
    }

    // Inserts the separator after every group of four digits
    private void applyFormatting(String text) {
        int length = text.length();
        StringBuilder stringBuilder = new StringBuilder();
        // Empty input skips the loop and leaves the field empty.
        if (length > 0) {
            for (int index = 0; ; index++) {
                int nextIndex = index + 1;
                // A separator goes before indexes 4, 8, 12 and so on: "411111111" becomes "4111
                // 1111 1".
                if (index % 4 == 0 && index != 0) {
                    stringBuilder.append(separator);
                }
                stringBuilder.append(text.charAt(index));
                if (nextIndex >= length) {
                    break;
                }
            }
        }
        // Read before setText, so this is the cursor position in the user's own edit.
        int selectionStart = getSelectionStart();
        String result = stringBuilder.toString();

        formattedText = result;
        // This fires afterTextChanged again, which returns early because the text now equals
        // formattedText.
        setText(formattedText);
        // A cursor at or past the raw length moves to the end: typing a fifth digit gives "41111"
        // with the cursor at 5, and 5 ≥ 5 puts it at 6, the end of "4111 1". Otherwise the old
        // index is reused as is.
        setSelection(selectionStart >= text.length() ? formattedText.length() : selectionStart);
    }

    private void observeInput() {
        DPayEditText text = this;
        // Only the last value after a 700 ms quiet period goes on, so six fast keystrokes produce
        // a single prefix check.
        this.disposables.add(this.inputSubject.debounce(this.debounceMillis, TimeUnit.MILLISECONDS)
                .flatMap(s -> extractBin(text, s))
                .observeOn(MainScheduler.get())
                .subscribeOn(IoScheduler.get())
                .subscribe((Consumer<Pair>) pair -> {
                    handlePairResult(text, pair);
                }));
    }

    // Marks the leading digits as new only when they differ from the previous lookup
    private static final ObservableSource extractBin(DPayEditText this$0, String source) {

        String inputSource = source;
        Pair<Boolean, String> pair = null;
        // With at least six digits the prefix is flagged new only if it differs from lastBin.
        // "411111" followed by "4111112" keeps the prefix "411111", so no second lookup starts.
        if (inputSource.length() >= this$0.binLength) {

            String substring = inputSource.substring(0, this$0.binLength);

            boolean isDifferent = !Intrinsics.areEqual(substring, this$0.lastBin);
            pair = isDifferent ? new Pair<>(true, substring) : new Pair<>(false, substring);
            this$0.lastBin = substring;

        } else {
            // Clearing lastBin means the same prefix typed again later counts as new and is looked
            // up again.
            this$0.lastBin = "";
            pair = new Pair<>(false, "");
        }
        Pair<Boolean, String> binPair = pair;
        return (ObservableSource) Observable.just(binPair);
    }

    private static final void handlePairResult(DPayEditText this$0, Pair pair) {
        Pair pair1 = pair;
        // A true flag starts a lookup. A false flag with an empty prefix resets the state, and a
        // false flag with an unchanged prefix does nothing.
        if (((Boolean) pair1.first).booleanValue()) {

            this$0.requestBinInfo((String) pair.second);

        } else {

            boolean isEmpty = ((CharSequence) pair1.second).length() == 0;
            if (isEmpty) {
                this$0.resetState();
            }
        }
    }

    private void requestBinInfo(String bin) {
        // The lookup is skipped when either request value is empty.
        if (this.base64Request.length() != 0 && this.checksum.length() != 0) {
            this.disposables.add(CardFlowHelper.checkBinEligibility(this.base64Request, this.checksum, bin, this.paymentFlow)
                    .subscribeOn(IoScheduler.get()).observeOn(MainScheduler.get())
                    .subscribe((inputInfo) -> {
                        this.applyBinInfo(inputInfo);
                    }, (error) -> {
                        // A failed lookup restores the default bounds and reports the card as
                        // cleared.
                        this.resetState();
                    }));
        }

    }

    /**
     * Once the watcher is removed, later edits are neither formatted nor validated; clearing the
     * disposables cancels the input pipeline and any pending lookup.
     */
    public final void clear() {
        this.removeTextChangedListener(this);
        this.disposables.clear();
    }

    /**
     * A null result resets the state. Otherwise the listener gets the details first, and then the
     * bounds and the input length limit are taken from the metadata.
     */
    private void applyBinInfo(BinInfo binInfo) {
        Unit done;
        if (binInfo == null) {
            done = null;
        } else {
            CardInputListener $this$apply = this.listener;
            if ($this$apply != null) {
                $this$apply.onBinInfo(binInfo);
            }

            this.setMaxCardNumberLength(binInfo.getBinMetaData().getMaxValidLength());
            this.setMinCardNumberLength(binInfo.getBinMetaData().getMinValidLength());
            boolean hasSeparator = this.separator.length() >= 1;
            if (hasSeparator) {
                // The maximum counts digits only, so when a separator exists it is converted with
                // LengthCalculator to a length that includes separators.
                ExtensionsKt.limitLength(this, LengthCalculator.withSeparators(this.getMaxCardNumberLength()));
            } else {
                ExtensionsKt.limitLength(this, this.getMaxCardNumberLength());
            }
            done = Unit.INSTANCE;
        }

        if (done == null) {
            this.resetState();
        }

    }

    /**
     * Restores the bounds from DefaultLimits and tells the listener the card was cleared.
     */
    private void resetState() {
        this.maxCardNumberLength = DefaultLimits.getMaxLength();
        this.minCardNumberLength = DefaultLimits.getMinLength();
        CardInputListener $this$apply = this.listener;
        if ($this$apply != null) {
            $this$apply.onCardCleared();
        }

    }
}
