/*
 * Immutable holder of twelve nullable settings: eight strings, two Boolean flags and two Integer
 * values. Only six fields have getters. The issuer, the four regex strings and disableURLScan are
 * read only by equals, hashCode and toString, which all cover every field.
 */
package o;

import java.util.Objects;

public final class WebPageOtpConfiguration
{
	private final String issuer;
	private final String urlRegex;
	private final String otpInput;
	private final String submitButton;
	private final String resendLink;
	private final String senderRegex;
	private final String messageBodyRegex;
	private final String otpRegex;
	private final Boolean showResendButton;
	private final Integer timer;
	private final Boolean disableURLScan;
	private final Integer resendLimit;

	/**
	 * Every argument is stored as given, nulls included, with no checks.
	 */
	public WebPageOtpConfiguration(String issuer, String urlRegex, String otpInput, String submitButton,
			String resendLink, String senderRegex, String messageBodyRegex, String otpRegex, Boolean showResendButton,
			Integer timer, Boolean disableURLScan, Integer resendLimit) {
		this.issuer = issuer;
		this.urlRegex = urlRegex;
		this.otpInput = otpInput;
		this.submitButton = submitButton;
		this.resendLink = resendLink;
		this.senderRegex = senderRegex;
		this.messageBodyRegex = messageBodyRegex;
		this.otpRegex = otpRegex;
		this.showResendButton = showResendButton;
		this.timer = timer;
		this.disableURLScan = disableURLScan;
		this.resendLimit = resendLimit;
	}

	public final String getOtpInput() {
		return otpInput;
	}

	public final String getSubmitButton() {
		return submitButton;
	}

	public final String getResendLink() {
		return resendLink;
	}

	public final Boolean getShowResendButton() {
		return showResendButton;
	}

	public final Integer getTimer() {
		return timer;
	}

	public final Integer getResendLimit() {
		return resendLimit;
	}

	/**
	 * Compares all twelve fields with Objects.equals in declaration order and returns false at the
	 * first difference; two nulls count as equal. The class is final, so the instanceof test keeps
	 * the relation symmetric.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof WebPageOtpConfiguration)) {
			return false;
		}
		WebPageOtpConfiguration spec = (WebPageOtpConfiguration) o;
		if (!Objects.equals(issuer, spec.issuer)) {
			return false;
		}
		if (!Objects.equals(urlRegex, spec.urlRegex)) {
			return false;
		}
		if (!Objects.equals(otpInput, spec.otpInput)) {
			return false;
		}
		if (!Objects.equals(submitButton, spec.submitButton)) {
			return false;
		}
		if (!Objects.equals(resendLink, spec.resendLink)) {
			return false;
		}
		if (!Objects.equals(senderRegex, spec.senderRegex)) {
			return false;
		}
		if (!Objects.equals(messageBodyRegex, spec.messageBodyRegex)) {
			return false;
		}
		if (!Objects.equals(otpRegex, spec.otpRegex)) {
			return false;
		}
		if (!Objects.equals(showResendButton, spec.showResendButton)) {
			return false;
		}
		if (!Objects.equals(timer, spec.timer)) {
			return false;
		}
		if (!Objects.equals(disableURLScan, spec.disableURLScan)) {
			return false;
		}
		if (!Objects.equals(resendLimit, spec.resendLimit)) {
			return false;
		}
		return true;
	}

	/**
	 * A 31-multiplier chain starting from 0: each step multiplies the running value by 31 and adds
	 * the next field's hash, with null counting as 0. The result is 31 to the 11th times the
	 * issuer hash, plus each later field with a falling power, down to the plain resendLimit hash.
	 */
	@Override
	public int hashCode() {
		int $result;
		// Holds the last field's hash and stays 0 when resendLimit is null.
		int i = 0;
		if (issuer == null) {
			$result = 0;
		} else {
			$result = issuer.hashCode();
		}
		// result and result2 take turns as the accumulator, while $result holds the current
		// field's hash.
		int result = 31 * $result;
		if (urlRegex == null) {
			$result = 0;
		} else {
			$result = urlRegex.hashCode();
		}
		int result2 = 31 * (result + $result);
		if (otpInput == null) {
			$result = 0;
		} else {
			$result = otpInput.hashCode();
		}
		result = 31 * (result2 + $result);
		if (submitButton == null) {
			$result = 0;
		} else {
			$result = submitButton.hashCode();
		}
		result2 = 31 * (result + $result);
		if (resendLink == null) {
			$result = 0;
		} else {
			$result = resendLink.hashCode();
		}
		result = 31 * (result2 + $result);
		if (senderRegex == null) {
			$result = 0;
		} else {
			$result = senderRegex.hashCode();
		}
		result2 = 31 * (result + $result);
		if (messageBodyRegex == null) {
			$result = 0;
		} else {
			$result = messageBodyRegex.hashCode();
		}
		result = 31 * (result2 + $result);
		if (otpRegex == null) {
			$result = 0;
		} else {
			$result = otpRegex.hashCode();
		}
		result2 = 31 * (result + $result);
		if (showResendButton == null) {
			$result = 0;
		} else {
			$result = showResendButton.hashCode();
		}
		result = 31 * (result2 + $result);
		if (timer == null) {
			$result = 0;
		} else {
			$result = timer.hashCode();
		}
		result2 = 31 * (result + $result);
		if (disableURLScan == null) {
			$result = 0;
		} else {
			$result = disableURLScan.hashCode();
		}
		result = 31 * (result2 + $result);
		if (resendLimit != null) {
			i = resendLimit.hashCode();
		}
		// Example: with every field null except resendLimit = 5, all earlier terms are 0 and the
		// result is 5.
		return result + i;
	}

	@Override
	public String toString() {
		// Prints all twelve fields in declaration order, with null fields shown as null.
		return "WebPageOtpConfiguration(issuer=" + issuer + ", urlRegex=" + urlRegex + ", otpInput=" + otpInput
				+ ", submitButton=" + submitButton + ", resendLink=" + resendLink + ", senderRegex=" + senderRegex
				+ ", messageBodyRegex=" + messageBodyRegex + ", otpRegex=" + otpRegex + ", showResendButton="
				+ showResendButton + ", timer=" + timer + ", disableURLScan=" + disableURLScan
				+ ", resendLimit=" + resendLimit + ')';
	}
}
