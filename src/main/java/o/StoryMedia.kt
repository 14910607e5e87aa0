/*
 * Holds a story's media type, components and action URLs; only previewUrl can change after
 * creation.
 */
package o

import com.fentavio.storyly.StoryComponent
import com.fentavio.storyly.StoryType

data class StoryMedia(
    val type: StoryType,
    val storyComponentList: List<StoryComponent>?,
    val actionUrlList: List<String>?,
    val actionUrl: String?,
    var previewUrl: String?,
)
