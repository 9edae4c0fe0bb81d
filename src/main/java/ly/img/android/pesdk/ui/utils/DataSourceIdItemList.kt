package ly.img.android.pesdk.ui.utils

import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.utils.DataSourceArrayList

/**
 * A DataSourceArrayList of items that have an id.
 */
class DataSourceIdItemList<T : AbstractIdItem> : DataSourceArrayList<T>() {
    /**
     * The first match wins; a null id matches items whose id is null.
     */
    fun findById(id: String?): T? = firstOrNull { it.id == id }
}
