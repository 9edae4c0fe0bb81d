package ly.img.android.pesdk.ui.panels.item

/**
 * An option of the sticker tool's center option list.
 */
class StickerOption(id: Int) : OptionItem(id)
