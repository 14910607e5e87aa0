/*
 * Defines wallet events as final subclasses nested in one abstract base. Three of them are
 * stateless singletons reached through INSTANCE; the other four carry payment results, wallet
 * details or loading-sheet text. The value classes compare their fields with Intrinsics.areEqual,
 * hash with the 31 multiplier and print as Name(field=value), so two events built from equal data
 * compare and hash alike. Subclasses reach the base only through its byte constructor, because the
 * no-argument one is private.
 */
package fonts;
import kotlin.jvm.internal.Intrinsics;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.wallets.WalletDetails;

public abstract  class WalletEvent {

  private  WalletEvent() {}

  /**
   * The marker byte is ignored. Every nested subclass calls this constructor with 0, and it simply
   * delegates to the private no-argument one.
   */
  public WalletEvent(byte marker) {
    this();
  }

  /**
   * Opened, Closed and Reset have private constructors and do not override equals, so comparisons
   * fall back to identity and each type has only its INSTANCE.
   */
  public static final class Opened extends WalletEvent {
    public static final Opened INSTANCE = new Opened();

    private Opened() {
      super((byte) 0);
    }
  }

  public static final class Closed extends WalletEvent {
    public static final Closed INSTANCE = new Closed();

    private Closed() {
      super((byte) 0);
    }
  }

  public static final class Reset extends WalletEvent {
    public static final Reset INSTANCE = new Reset();

    private Reset() {
      super((byte) 0);
    }
  }

  public static final class UserAcknowledged extends WalletEvent {
    private final PaymentResult paymentResult;

    public UserAcknowledged(PaymentResult paymentResult_) {
      // A null paymentResult is rejected.
      super((byte) 0);
      Intrinsics.checkNotNull(paymentResult_, "paymentResult");
      this.paymentResult = paymentResult_;
    }

    public final PaymentResult paymentResult() {
      return this.paymentResult;
    }

    @Override 
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof UserAcknowledged)) {
        return false;
      }
      UserAcknowledged that = (UserAcknowledged) other;
      if (!Intrinsics.areEqual(paymentResult, that.paymentResult)) {
        return false;
      }
      return true;
    }

    @Override 
    public int hashCode() {
      // paymentResult is dereferenced without a guard, which relies on the constructor's null
      // check.
      return paymentResult.hashCode();
    }

    @Override 
    public String toString() {
      return "UserAcknowledged(paymentResult=" + paymentResult + ')';
    }
  }

  public static final class OtpVerified extends WalletEvent {
    private final WalletDetails walletDetails;

    public OtpVerified(WalletDetails walletDetails_) {
      super((byte) 0);
      // Like the other value events, the null check runs before the field is stored, so hashCode
      // can dereference walletDetails directly.
      Intrinsics.checkNotNull(walletDetails_, "walletDetails");
      this.walletDetails = walletDetails_;
    }

    public final WalletDetails walletDetails() {
      return this.walletDetails;
    }

    @Override 
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof OtpVerified)) {
        return false;
      }
      OtpVerified that = (OtpVerified) other;
      if (!Intrinsics.areEqual(walletDetails, that.walletDetails)) {
        return false;
      }
      return true;
    }

    @Override 
    public int hashCode() {
      return walletDetails.hashCode();
    }

    @Override 
    public String toString() {
      return "OtpVerified(walletDetails=" + walletDetails + ')';
    }
  }

  public static final class JitActivated extends WalletEvent {
      private final WalletDetails walletDetails;

    public JitActivated(WalletDetails walletDetails_) {
        super((byte) 0);
        Intrinsics.checkNotNull(walletDetails_, "walletDetails");
        this.walletDetails = walletDetails_;
    }

    public final WalletDetails walletDetails() {
      return this.walletDetails;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof JitActivated)) {
        return false;
      }
      JitActivated that = (JitActivated) other;
      if (!Intrinsics.areEqual(walletDetails, that.walletDetails)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return walletDetails.hashCode();
    }

    @Override
    public String toString() {
      return "JitActivated(walletDetails=" + walletDetails + ')';
    }
  }

  public static final class WalletCreated extends WalletEvent {
    private final PaymentResult paymentResult;
    private final WalletDetails walletDetails;

    public WalletCreated(PaymentResult paymentResult_, WalletDetails walletDetails_) {
      super((byte) 0);
      Intrinsics.checkNotNull(paymentResult_, "paymentResult");
      this.paymentResult = paymentResult_;
      // walletDetails is not checked and may be null; equals, hashCode and toString all accept
      // that.
      this.walletDetails = walletDetails_;
    }

    public final PaymentResult paymentResult() {
      return this.paymentResult;
    }

    public final WalletDetails walletDetails() {
      return this.walletDetails;
    }

    @Override 
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof WalletCreated)) {
        return false;
      }
      WalletCreated that = (WalletCreated) other;
      if (!Intrinsics.areEqual(paymentResult, that.paymentResult)) {
        return false;
      }
      if (!Intrinsics.areEqual(walletDetails, that.walletDetails)) {
        return false;
      }
      return true;
    }

    @Override 
    public int hashCode() {
      int result = paymentResult.hashCode();
      // With walletDetails null the result is 31 times the paymentResult hash, plus 0.
      result = 31 * result + (walletDetails == null ? 0 : walletDetails.hashCode());
      return result;
    }

    @Override 
    public String toString() {
      return "WalletCreated(paymentResult=" + paymentResult + ", walletDetails=" + walletDetails + ')';
    }
  }

  public static final class ToggleLoadingBottomSheet extends WalletEvent {
    private final boolean shouldShow;
    private final String loadingMessage;
    private final String loadingTitle;

    public ToggleLoadingBottomSheet(boolean shouldShow_, String loadingMessage_, String loadingTitle_) {
      super((byte) 0);
      this.shouldShow = shouldShow_;
      this.loadingMessage = loadingMessage_;
      this.loadingTitle = loadingTitle_;
    }

    // Bits 2 and 4 of the mask mark the message and title as omitted (null).
    public ToggleLoadingBottomSheet(boolean shouldShow_, String loadingMessage_, String loadingTitle_, int mask) {
      // For example, mask 6 nulls both strings and mask 2 nulls only the message. Other bits, such
      // as 1, leave every argument as given, and shouldShow is always kept.
      this(shouldShow_, (mask & 2) != 0 ? null : loadingMessage_, (mask & 4) != 0 ? null : loadingTitle_);
    }

    public final String loadingTitle() {
      return this.loadingTitle;
    }

    public final boolean shouldShow() {
      return this.shouldShow;
    }

    public final String loadingMessage() {
      return this.loadingMessage;
    }

    @Override 
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof ToggleLoadingBottomSheet)) {
        return false;
      }
      ToggleLoadingBottomSheet that = (ToggleLoadingBottomSheet) other;
      if (shouldShow != that.shouldShow) {
        return false;
      }
      // Strings are compared null-aware, so two events whose messages are both null count as equal
      // on that field.
      if (!Intrinsics.areEqual(loadingMessage, that.loadingMessage)) {
        return false;
      }
      if (!Intrinsics.areEqual(loadingTitle, that.loadingTitle)) {
        return false;
      }
      return true;
    }

    @Override 
    public int hashCode() {
      boolean show = this.shouldShow;
      int result = 1;
      // result ends up 1 when shouldShow is true and 0 when it is false, then folds in the two
      // strings with null counting as 0. With both strings null that gives 961 for true and 0 for
      // false.
      if (show) {
      } else {
        result = show ? 1 : 0;
      }
      result = 31 * result + (loadingMessage == null ? 0 : loadingMessage.hashCode());
      result = 31 * result + (loadingTitle == null ? 0 : loadingTitle.hashCode());
      return result;
    }

    @Override 
    public String toString() {
      return "ToggleLoadingBottomSheet(shouldShow=" + shouldShow + ", loadingMessage=" + loadingMessage + ", loadingTitle=" + loadingTitle + ')';
    }
  }

}
