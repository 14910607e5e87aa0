/*
 * Immutable value for an image-quiz story component. It holds an id, a title, an options list, an
 * optional right-answer index, the selected index and a custom payload. equals, hashCode and
 * toString all cover the same six fields in the same order. Nullable references are compared with
 * Intrinsics.areEqual, which treats two nulls as equal.
 */
package core;
import kotlin.jvm.internal.Intrinsics;

import com.fentavio.storyly.StoryComponentType;
import com.fentavio.storyly.StoryComponent;

import java.util.List;

public final class StoryImageQuizComponent extends StoryComponent {

	private final String id;
	private final String title;
	private final List<String> options;
	/**
	 * A boxed value that may be null, unlike selectedOptionIndex, which is a plain int.
	 */
	private final Integer rightAnswerIndex;
	private final int selectedOptionIndex;
	private final String customPayload;

	public StoryImageQuizComponent(String id, String title, List<String> options, Integer rightAnswerIndex, int selectedOptionIndex, String customPayload) {
		// The base class receives the id together with the ImageQuiz type; the id is also kept
		// here for the getId override.
		super(id, StoryComponentType.ImageQuiz);
		this.id = id;
		this.title = title;
		this.options = options;
		this.rightAnswerIndex = rightAnswerIndex;
		this.selectedOptionIndex = selectedOptionIndex;
		this.customPayload = customPayload;
	}

	@Override
	public String getId() {
		return this.id;
	}

	public final int getSelectedOptionIndex() {
		return this.selectedOptionIndex;
	}

	public final String getTitle() {
		return this.title;
	}

	public final List<String> getOptions() {
		return this.options;
	}

	public final Integer getRightAnswerIndex() {
		return this.rightAnswerIndex;
	}

	public final String getCustomPayload() {
		return this.customPayload;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof StoryImageQuizComponent)) {
			return false;
		}
		StoryImageQuizComponent storyImageQuizComponent = (StoryImageQuizComponent) obj;
		// Field by field in declaration order; the first mismatch returns false.
		if (!Intrinsics.areEqual(getId(), storyImageQuizComponent.getId())) {
			return false;
		}
		if (!Intrinsics.areEqual(this.title, storyImageQuizComponent.title)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.options, storyImageQuizComponent.options)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.rightAnswerIndex, storyImageQuizComponent.rightAnswerIndex)) {
			return false;
		}
		if (this.selectedOptionIndex != storyImageQuizComponent.selectedOptionIndex) {
			return false;
		}
		if (!Intrinsics.areEqual(this.customPayload, storyImageQuizComponent.customPayload)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// The id is hashed without a null check, so it must be non-null here; the other reference
		// fields count as 0 when null.
		int hashCode = getId().hashCode();
		String title = this.title;
		int payloadHash = 0;
		// The fields are folded with the factor 31 in equals order. For example, an id hash of 1,
		// selectedOptionIndex 2 and everything else null gives 1*31^5 + 2*31 = 28629213. Int
		// overflow wraps silently.
		int hashCode2 = (hashCode * 31 + (title == null ? 0 : title.hashCode())) * 31;
		List<String> options = this.options;
		int hashCode3 = (hashCode2 + (options == null ? 0 : options.hashCode())) * 31;
		Integer rightAnswerIndex = this.rightAnswerIndex;
		int hashCode4 = (((hashCode3 + (rightAnswerIndex == null ? 0 : rightAnswerIndex.hashCode())) * 31) + this.selectedOptionIndex) * 31;
		String customPayload = this.customPayload;
		if (customPayload != null) {
			payloadHash = customPayload.hashCode();
		}
		return hashCode4 + payloadHash;
	}

	@Override
	public String toString() {
		// Lists every field in declaration order; a null field prints as "null".
		return "StoryImageQuizComponent(id=" + getId() + ", title=" + this.title + ", options=" + this.options + ", rightAnswerIndex=" + this.rightAnswerIndex + ", selectedOptionIndex=" + this.selectedOptionIndex + ", customPayload=" + this.customPayload + ')';
	}
}
