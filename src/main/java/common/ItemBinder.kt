package common

/**
 * Says, per item of a list, which layout shows it and under which binding variable the item goes;
 * [of] decides it item by item through a callback that calls [setVariable].
 */
class ItemBinder<T> private constructor(private val onItemBind: OnItemBind<T>) {
    var variableId = 0
        private set
    var layoutRes = 0
        private set

    fun setVariable(variableId: Int, layoutRes: Int): ItemBinder<T> {
        this.variableId = variableId
        this.layoutRes = layoutRes
        return this
    }

    fun onItemBind(position: Int, item: T) {
        onItemBind.onItemBind(this, position, item)
    }

    fun interface OnItemBind<T> {
        fun onItemBind(binder: ItemBinder<T>, position: Int, item: T)
    }

    companion object {
        @JvmStatic
        fun <T> of(onItemBind: OnItemBind<T>): ItemBinder<T> = ItemBinder(onItemBind)
    }
}
