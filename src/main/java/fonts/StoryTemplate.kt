package fonts

import org.json.JSONObject
import java.util.Locale

/**
 * A story template of the product feed as fonts.JsonTemplateMapper fills it (written from its calls): the story's JSON
 * with "@{key}" placeholders and the field callbacks, each of which claims one product for its fields.
 */
class StoryTemplate(val storyJSON: JSONObject, val fieldCallbacks: List<FieldCallback>)

/**
 * One product's worth of a template's fields. usedIds holds the products this callback has tried; usesBasePrice picks
 * the threshold (base price) for a tier amount; defersGroups leaves its group fields to be filled from the products left.
 */
class FieldCallback(
    val fields: List<TemplateField>,
    val usesBasePrice: Boolean = false,
    val defersGroups: Boolean = false
) {
    val usedIds: MutableSet<String> = mutableSetOf()
}

/** A placeholder of a template: what fills it (type) and its name in "@{key}". */
open class TemplateField(val type: FieldType, private val key: String) {
    fun key(): String = key
}

/** A field filled with the product's tag at the 1-based index. */
class IndexedField(type: FieldType, key: String, val index: Int) : TemplateField(type, key)

/** A list field filled with up to count products (at least minCount), written in place of "@{name}". */
data class GroupField(val name: String, val count: Int, val minCount: Int) : TemplateField(FieldType.VAR_LIST_OBJ, name)

/** What fills a template field. */
enum class FieldType {
    TEXT,
    TAGS,
    TEXT_ALT,
    NAME,
    TIER_AMOUNT,
    AMOUNT_CURRENCY,
    JOD_CURRENCY,
    TEXT_LABEL,
    VAR_LIST_OBJ,
    PRODUCT_ID,
    GROUP_ID
}

/** A product of the feed as a template reads it (written from fonts.JsonTemplateMapper's calls). */
interface ProductState {
    fun id(): String
    fun groupId(): String
    fun text(): String
    fun altText(): String
    fun name(): String?
    fun label(): String?
    fun tags(): List<String>?
    fun amount(): Number?
    fun threshold(): Float
    fun locale(): Locale?
}

/** How the product feed writes an amount of money in a locale (fonts.ProductConfig's currency). */
fun interface CurrencyFormat {
    fun format(amount: Number?, locale: Locale?): String?
}
