/*
 * Immutable emoji story component holding an id, a list of emoji codes, the selected index and an
 * optional payload, registered with its superclass as StoryComponentType.Emoji; equality, hashing
 * and the string form use all four fields.
 */
package fonts;
import kotlin.jvm.internal.Intrinsics;

import com.fentavio.storyly.StoryComponentType;
import com.fentavio.storyly.StoryComponent;

import java.util.List;

public final class StoryEmojiComponent extends StoryComponent {
    private final String id;
    private final List<String> emojiCodes;
    private final int selectedEmojiIndex;
    private final String customPayload;

    public StoryEmojiComponent(String id, List<String> emojiCodes, int selectedEmojiIndex, String customPayload) {
        // Java requires the super call first, so the superclass receives id before the null checks
        // below run.
        super(id, StoryComponentType.Emoji);
        // Null id or emojiCodes throws here; customPayload may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(emojiCodes, "emojiCodes");
        this.id = id;
        // The list is stored by reference, so later changes by the caller show through
        // getEmojiCodes and alter equals and hashCode.
        this.emojiCodes = emojiCodes;
        this.selectedEmojiIndex = selectedEmojiIndex;
        this.customPayload = customPayload;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public final int getSelectedEmojiIndex() {
        return this.selectedEmojiIndex;
    }

    public final String getCustomPayload() {
        return this.customPayload;
    }

    public final List<String> getEmojiCodes() {
        return this.emojiCodes;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StoryEmojiComponent)) {
            return false;
        }
        StoryEmojiComponent storyEmojiComponent = (StoryEmojiComponent) other;
        if (!Intrinsics.areEqual(getId(), storyEmojiComponent.getId())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emojiCodes, storyEmojiComponent.emojiCodes)) {
            return false;
        }
        if (this.selectedEmojiIndex != storyEmojiComponent.selectedEmojiIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customPayload, storyEmojiComponent.customPayload)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: id hash 1, an empty code list (hash 1), index 0 and a null payload, which
        // counts as 0, give ((1*31+1)*31+0)*31+0 = 30752.
        return (((((getId().hashCode() * 31) + this.emojiCodes.hashCode()) * 31) + this.selectedEmojiIndex) * 31) + (this.customPayload == null ? 0 : this.customPayload.hashCode());
    }

    @Override
    public String toString() {
        return "StoryEmojiComponent(id=" + getId() + ", emojiCodes=" + this.emojiCodes + ", selectedEmojiIndex=" + this.selectedEmojiIndex + ", customPayload=" + this.customPayload + ')';
    }
}
