/*
 * Immutable value for a promo-code story component, holding an id and the code text. Its type is
 * fixed to PromoCode when it calls the parent constructor. Equality, hashing and the string form
 * are built only from these two fields.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import com.fentavio.storyly.StoryComponentType;
import com.fentavio.storyly.StoryComponent;

public final class StoryPromoCodeComponent extends StoryComponent {
    private final String id;
    private final String text;

    public StoryPromoCodeComponent(String id, String text) {
        super(id, StoryComponentType.PromoCode);
        // Both arguments must be non-null, and a null throws here. Because of this, hashCode can
        // call hashCode on both fields without checks.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(text, "text");
        this.id = id;
        this.text = text;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StoryPromoCodeComponent)) return false;
        StoryPromoCodeComponent component = (StoryPromoCodeComponent) other;
        if (!Intrinsics.areEqual(getId(), component.getId())) return false;
        if (!Intrinsics.areEqual(this.text, component.text)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal components hash alike. For example, field
        // hashes 1 and 2 give 1*31+2=33, and overflow wraps.
        return getId().hashCode() * 31 + this.text.hashCode();
    }

    @Override
    public String toString() {
        return "StoryPromoCodeComponent(id=" + getId() + ", text=" + this.text + ')';
    }
}
