package o

/** The list helpers the contest card mapper calls. */
object CollectionUtils {
    @JvmStatic
    fun <T> firstOf(list: List<T>): T? = list.firstOrNull()

    @JvmStatic
    fun <T> lastOf(list: List<T>): T? = list.lastOrNull()

    @JvmStatic
    fun <T> asList(vararg items: T): List<T> = items.toList()

    /** A fixed-size list view of the items, as Kotlin's listOf(vararg) answers (o/TitleMessageKeys). */
    @JvmStatic
    fun <T> listOf(vararg items: T): List<T> = items.asList()

    /** A list that is there and holds an item (o.PromotionPresenter's banner types). */
    @JvmStatic
    fun isNotEmpty(list: Collection<*>?): Boolean = !list.isNullOrEmpty()
}
