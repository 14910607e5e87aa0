/*
 * Wraps one final String and gives it value semantics; the String may be null.
 */
package o;

import java.util.Objects;

/** The "inviteCode" value of the LeagueCardClicked event (o.LeagueCardClickedEvent), written from the calls. */
public final class LeagueCardInviteCode {
    private final String value;

    /**
     * The event requires this wrapper to be non-null but not its String, so a null code is emitted
     * as a null map value.
     */
    public LeagueCardInviteCode(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LeagueCardInviteCode && Objects.equals(this.value, ((LeagueCardInviteCode) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
