package ly.img.android.pesdk.ui.panels.item

import ly.img.android.pesdk.backend.decoder.ImageSource

/**
 * A quick option that is on or off.
 */
class ToggleOption(id: Int, name: Int, icon: ImageSource) : QuickOptionItem(id, name, icon) {
    /**
     * Off until StickerOptionToolPanel finds the selected layer on top.
     */
    var isToggled = false
}
