/*
 * Immutable story component for a comment that holds an id and a text. The parent is created with
 * the Comment type, and equals, hashCode and toString all use both the id and the text.
 */
package core;
import kotlin.jvm.internal.Intrinsics;

import com.fentavio.storyly.StoryComponentType;
import com.fentavio.storyly.StoryComponent;

public final class StoryCommentComponent extends StoryComponent {
    private final String id;
    private final String text;

    public StoryCommentComponent(String id, String text) {
        super(id, StoryComponentType.Comment);
        // Both arguments are null-checked after the super call, and a null makes the Kotlin
        // runtime throw. After this point id and text are never null, which hashCode relies on.
        Intrinsics.checkNotNullParameter((Object) id, "id");
        Intrinsics.checkNotNullParameter((Object) text, "text");
        this.id = id;
        this.text = text;
    }

    /**
     * Returns this class's own id field, the same value that was passed to the StoryComponent
     * constructor.
     */
    @Override
    public String getId() {
        return this.id;
    }

    public final String getText() {
        return this.text;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoryCommentComponent)) {
            return false;
        }
        StoryCommentComponent storyCommentComponent = (StoryCommentComponent) obj;
        // Ids are compared first and the text only after the ids match, with both compared by
        // value through Intrinsics.areEqual.
        if (!Intrinsics.areEqual((Object) getId(), (Object) storyCommentComponent.getId())) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.text, (Object) storyCommentComponent.text);
    }

    public int hashCode() {
        // Combines the two hashes with the usual multiplier of 31, which keeps hashCode consistent
        // with equals. For example, equal ids with different texts will usually produce different
        // hashes.
        return (getId().hashCode() * 31) + this.text.hashCode();
    }

    public String toString() {
        return "StoryCommentComponent(id=" + getId() + ", text=" + this.text + ')';
    }
}
