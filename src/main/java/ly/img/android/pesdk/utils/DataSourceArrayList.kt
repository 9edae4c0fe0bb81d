package ly.img.android.pesdk.utils

/**
 * A list that the ui shows; set replaces its content, so the ui keeps the same list object.
 */
open class DataSourceArrayList<T> : ArrayList<T>() {
    /**
     * The list object stays the same; only its content is replaced.
     */
    fun set(list: List<T>) {
        clear()
        addAll(list)
    }
}
