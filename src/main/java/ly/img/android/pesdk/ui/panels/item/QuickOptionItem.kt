package ly.img.android.pesdk.ui.panels.item

import ly.img.android.pesdk.backend.decoder.ImageSource

/**
 * A button of a quick option list, with its name and icon.
 */
open class QuickOptionItem(id: Int, val name: Int, val icon: ImageSource) : OptionItem(id)
