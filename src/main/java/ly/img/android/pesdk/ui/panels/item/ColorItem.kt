package ly.img.android.pesdk.ui.panels.item

import java.io.Serializable
import ly.img.android.pesdk.backend.model.config.ColorAsset

/**
 * An entry of a colour list, with its name; a pipette has no fixed colour.
 */
open class ColorItem(val name: Int, val color: ColorAsset?) : Serializable
