/*
 * Pairs a data payload with an ApiError and compares by both: two responses are equal when their
 * data and errors match, nulls included, and the hash combines the two.
 */
package o;

import fonts.ApiError;
import java.util.Objects;

public final class Response<T> {
    private ApiError error;
    private T data;

    public final T getData() {
        return this.data;
    }

    public final ApiError getError() {
        return this.error;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Response)) {
            return false;
        }
        Response response = (Response) obj;
        if (!Objects.equals(this.data, response.data)) {
            return false;
        }
        if (!Objects.equals(this.error, response.error)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        T t = this.data;
        int hashCode = t == null ? 0 : t.hashCode();
        ApiError apiError = this.error;
        // For example, a data hash of 2 and an error hash of 5 give 2 * 31 + 5 = 67; a null part
        // counts as 0.
        return (hashCode * 31) + (apiError != null ? apiError.hashCode() : 0);
    }

    public String toString() {
        return "Response(data=" + ((Object) this.data) + ", error=" + this.error + ")";
    }
}
