/*
 * Rewrites the stories of automated shoppable story groups in a JSON array, using product groups
 * from a config keyed by group name. Groups of other types are left as they are, and a listed
 * group with no products gets default stories. For each remaining group, each story is resolved
 * through a lazily built catalog into contact lists. A selector is then run repeatedly over a copy
 * of the config products, and all of its picks replace the group's stories before the same array
 * is returned.
 */
package o

import com.fentavio.storyly.StoryGroupType
import org.json.JSONArray
import org.json.JSONObject

class StoryGroupMerger {

    @JvmField
    val productsLazy = lazy { ProductCatalog() }

    fun merge(productConfig: ProductConfig, storyGroupsJson: JSONArray): JSONArray {
        // A null or empty map returns the input untouched.
        if (productConfig.productGroupMap.isNullOrEmpty()) return storyGroupsJson
        // One selector serves every group in this call.
        val selector = StoryProductSelector(productConfig)

        for (storyGroupJson in storyGroupsJson.jsonObjectIterator()) {
            try {
                // A missing "type" key makes get throw, and the catch then skips the group.
                if (storyGroupJson.get("type") != StoryGroupType.AUTOMATED_SHOPPABLE.customName) {
                    continue
                }

                // A name absent from the map, or mapped to an empty list, counts as having no
                // products.
                val productGroup = productConfig.productGroupMap?.get(storyGroupJson.getString("name"))?.takeIf { it.isNotEmpty() }
                if (productGroup == null) {
                    storyGroupJson.put("stories", DefaultStoriesBuilder().build())
                    continue
                }

                // Entries are copied into a fresh list, so changes made during selection never
                // reach the config.
                val productCategoryListFromConfig = productGroup.map { it.copy() }.toMutableList()

                // If stories is not a JSONArray, the cast throws and the group keeps its stories.
                val storyGroupJsonArrayFromConfig =
                    storyGroupJson.get("stories") as JSONArray

                val storyGroupJsonObjects = ArrayList<JSONObject>()
                storyGroupJsonArrayFromConfig.jsonObjectIterator().forEach { storyGroupJsonObjects.add(it) }
                val storyGroupJsonObjectsFromConfig = storyGroupJsonObjects.toList()

                val storySetContactListList =
                    storyGroupJsonObjectsFromConfig.mapNotNull { topTag ->
                        val topTagProductGroups = productsLazy.value.resolve(topTag).values.toList()
                        // Stories that resolve to no product groups are dropped.
                        if (topTagProductGroups.isEmpty()) return@mapNotNull null
                        StorySetContactList(
                            productGroups = topTagProductGroups.map {
                                ProductCategoryContact(
                                    listProductCategory = it,
                                    listStorySetContact = linkedSetOf()
                                )
                            },
                            topTag = topTag
                        )
                    }

                val jsonResult = JSONArray()
                // Holds the size before the latest pass: with 5 products, a pass leaving 3 runs
                // again, and a pass still leaving 3 stops.
                var previous = productCategoryListFromConfig.size
                selector.select(
                    storySetContactListList,
                    productCategoryListFromConfig
                ).forEach { jsonResult.put(it) }

                // Keep selecting while the remaining product list still shrinks.
                while (previous != productCategoryListFromConfig.size && productCategoryListFromConfig.isNotEmpty()) {
                    previous = productCategoryListFromConfig.size
                    selector.select(
                        storySetContactsList = storySetContactListList.toList(),
                        productCategoryList = productCategoryListFromConfig
                    ).forEach {
                        jsonResult.put(it)
                    }
                }

                // The results of all passes, in order, become the group's stories.
                storyGroupJson.put("stories", jsonResult)

            } catch (ex: Exception) {
                // A malformed story group is skipped and left as it is.
            }
        }
        return storyGroupsJson
    }
}
