package ly.img.android.pesdk.ui.panels.item

import java.io.Serializable

/**
 * An entry of a ui list that is found by its id.
 */
open class AbstractIdItem(val id: String?) : Serializable
