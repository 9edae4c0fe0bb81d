package ly.img.android.pesdk.ui.panels.item

import java.io.Serializable

/**
 * An entry of an option list, found by its option id.
 */
open class OptionItem(val id: Int) : Serializable
