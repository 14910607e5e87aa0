/*
 * Immutable value for a rating story component, made of an id, an emoji code, an integer rating
 * and an optional custom payload. equals, hashCode and toString cover the same four fields in the
 * same order.
 */
package core;
import kotlin.jvm.internal.Intrinsics;

import com.fentavio.storyly.StoryComponentType;
import com.fentavio.storyly.StoryComponent;

public final class StoryRatingComponent extends StoryComponent {

	private final String id;
	private final String emojiCode;
	private final int rating;
	private final String customPayload;

	public StoryRatingComponent(String id, String emojiCode, int rating, String customPayload) {
		// The base class receives the id together with the Rating type; the id is also kept here
		// for the getId override.
		super(id, StoryComponentType.Rating);
		this.id = id;
		this.emojiCode = emojiCode;
		this.rating = rating;
		this.customPayload = customPayload;
	}

	@Override
	public String getId() {
		return this.id;
	}

	public final String getCustomPayload() {
		return this.customPayload;
	}

	public final int getRating() {
		return this.rating;
	}

	public final String getEmojiCode() {
		return this.emojiCode;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof StoryRatingComponent)) {
			return false;
		}
		StoryRatingComponent storyRatingComponent = (StoryRatingComponent) obj;
		if (!Intrinsics.areEqual(getId(), storyRatingComponent.getId())) {
			return false;
		}
		// Compared null-safely here, although hashCode dereferences emojiCode directly.
		if (!Intrinsics.areEqual(this.emojiCode, storyRatingComponent.emojiCode)) {
			return false;
		}
		if (this.rating != storyRatingComponent.rating) {
			return false;
		}
		if (!Intrinsics.areEqual(this.customPayload, storyRatingComponent.customPayload)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int hashCode = getId().hashCode();
		int rating = this.rating;
		String customPayload = this.customPayload;
		// Folded as ((id*31 + emojiCode)*31 + rating)*31 + payload. For example, hashes 1 and 2,
		// rating 5 and a null payload give ((31+2)*31+5)*31 = 31868. The id and emojiCode must be
		// non-null.
		return ((rating + (((hashCode * 31) + this.emojiCode.hashCode()) * 31)) * 31) + (customPayload == null ? 0 : customPayload.hashCode());
	}

	@Override
	public String toString() {
		return "StoryRatingComponent(id=" + getId() + ", emojiCode=" + this.emojiCode + ", rating=" + this.rating + ", customPayload=" + this.customPayload + ')';
	}
}
