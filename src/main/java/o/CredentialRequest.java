/*
 * Request values for two credential steps, each an immutable value class whose fields are checked
 * non-null at construction. Equality and hashing cover every field, so two requests with the same
 * strings are interchangeable as map keys or in comparisons. The base class cannot be extended
 * from outside, so CredentialInput and VerifyCredential are the only kinds a caller can receive or
 * switch on.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public abstract class CredentialRequest {
    /**
     * Private so that only the nested classes can extend it, which keeps the set of request kinds
     * closed.
     */
    private CredentialRequest() {
    }

    /**
     * Carries the encoded request and its checksum for the credential-input step.
     */
    public static final class CredentialInput extends CredentialRequest {
        private final String base64Request;
        private final String checksum;

        public CredentialInput(String base64Request, String checksum) {
            super();
            // Both strings must be non-null; Intrinsics throws right away, naming the parameter,
            // when either is null.
            Intrinsics.checkNotNullParameter(base64Request, "base64Request");
            Intrinsics.checkNotNullParameter(checksum, "checksum");
            this.base64Request = base64Request;
            this.checksum = checksum;
        }

        public final String getBase64Request() {
            return this.base64Request;
        }

        public final String getChecksum() {
            return this.checksum;
        }

        @Override // java.lang.Object
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CredentialInput)) {
                return false;
            }
            CredentialInput credentialInput = (CredentialInput) other;
            // Compared field by field in declaration order, stopping at the first mismatch.
            if (!Intrinsics.areEqual((Object) this.base64Request, (Object) credentialInput.base64Request)) {
                return false;
            }
            return Intrinsics.areEqual((Object) this.checksum, (Object) credentialInput.checksum);
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Standard 31-based fold: for base64Request "a" (hash 97) and checksum "b" (hash 98),
            // the result is 97*31+98 = 3105. Int overflow wraps silently on long strings.
            return (this.base64Request.hashCode() * 31) + this.checksum.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            // Prints both fields in full, including the encoded request and checksum.
            return "CredentialInput(base64Request=" + this.base64Request + ", checksum=" + this.checksum + ')';
        }
    }

    /**
     * Carries the verify-step data: the encoded request and checksum, plus the mobile number,
     * transaction reference and due date, all required.
     */
    public static final class VerifyCredential extends CredentialRequest {
        private final String base64Request;
        private final String checksum;
        private final String dueDate;
        private final String mobileNumber;
        private final String transactionRefNo;

        /**
         * All five strings are checked non-null, in parameter order, so the first null one is the
         * one reported.
         */
        public VerifyCredential(String base64Request, String checksum, String mobileNumber, String transactionRefNo, String dueDate) {
            super();
            Intrinsics.checkNotNullParameter(base64Request, "base64Request");
            Intrinsics.checkNotNullParameter(checksum, "checksum");
            Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
            Intrinsics.checkNotNullParameter(transactionRefNo, "transactionRefNo");
            Intrinsics.checkNotNullParameter(dueDate, "dueDate");
            this.base64Request = base64Request;
            this.checksum = checksum;
            this.mobileNumber = mobileNumber;
            this.transactionRefNo = transactionRefNo;
            this.dueDate = dueDate;
        }

        /**
         * Getters exist only for the three added fields; the encoded request and checksum are read
         * only inside this class.
         */
        public final String getMobileNumber() {
            return this.mobileNumber;
        }

        public final String getTransactionRefNo() {
            return this.transactionRefNo;
        }

        public final String getDueDate() {
            return this.dueDate;
        }

        /**
         * Two instances are equal only when all five strings match.
         */
        @Override // java.lang.Object
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VerifyCredential)) {
                return false;
            }
            VerifyCredential verifyCredential = (VerifyCredential) other;
            if (!Intrinsics.areEqual((Object) this.base64Request, (Object) verifyCredential.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.checksum, (Object) verifyCredential.checksum)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.mobileNumber, (Object) verifyCredential.mobileNumber)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.transactionRefNo, (Object) verifyCredential.transactionRefNo)) {
                return false;
            }
            return Intrinsics.areEqual((Object) this.dueDate, (Object) verifyCredential.dueDate);
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Folds the five field hashes left to right, multiplying by 31 at each step, so
            // swapping two field values usually changes the result.
            return (((((((this.base64Request.hashCode() * 31) + this.checksum.hashCode()) * 31) + this.mobileNumber.hashCode()) * 31) + this.transactionRefNo.hashCode()) * 31) + this.dueDate.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            // Prints every field, including the mobile number and transaction reference.
            return "VerifyCredential(base64Request=" + this.base64Request + ", checksum=" + this.checksum + ", mobileNumber=" + this.mobileNumber + ", transactionRefNo=" + this.transactionRefNo + ", dueDate=" + this.dueDate + ')';
        }
    }
}
