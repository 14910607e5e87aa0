/*
 * Groups an instrument, an action, an identifier and a typed response body behind getters. It
 * gives them value semantics through equals, hashCode and toString, which all read the same four
 * fields.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class ActionResponse<T> {
    private unnamed.Instrument instrument;
    private ActionResponseBody<T> response;
    private String identifier;
    private unnamed.InstrumentAction action;

    public final unnamed.Instrument getInstrument() {
        return this.instrument;
    }

    public final unnamed.InstrumentAction getAction() {
        return this.action;
    }

    public final String getIdentifier() {
        return this.identifier;
    }

    public final ActionResponseBody<T> getResponse() {
        return this.response;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null. Because of erasure, T is never compared, so two
        // responses with different type arguments but equal fields are equal.
        if (!(obj instanceof ActionResponse)) {
            return false;
        }
        ActionResponse other = (ActionResponse) obj;
        // Instrument and action are compared by identity with !=. Identifier and response go
        // through Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals.
        if (this.instrument != other.instrument) {
            return false;
        }
        if (this.action != other.action) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.identifier, (Object) other.identifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.response, other.response)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Like equals, this tolerates null fields, which hash as 0.
        // Equal objects still hash alike because the same four fields feed both.
        return (((((((this.instrument == null ? 0 : this.instrument.hashCode()) * 31) + (this.action == null ? 0 : this.action.hashCode())) * 31) + (this.identifier == null ? 0 : this.identifier.hashCode())) * 31) + (this.response == null ? 0 : this.response.hashCode()));
    }

    @Override
    public String toString() {
        // Fields are read into locals and then concatenated. A null field prints as the text null
        // rather than failing.
        unnamed.Instrument instrument2 = this.instrument;
        unnamed.InstrumentAction action2 = this.action;
        String str = this.identifier;
        ActionResponseBody<T> response2 = this.response;
        return "ActionResponse(instrument=" + instrument2 + ", action=" + action2 + ", identifier=" + str + ", response=" + response2 + ")";
    }
}
