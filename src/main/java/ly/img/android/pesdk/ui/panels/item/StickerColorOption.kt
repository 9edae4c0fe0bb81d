package ly.img.android.pesdk.ui.panels.item

/**
 * An option of the sticker tool that shows a colour of the selected sticker.
 */
class StickerColorOption(id: Int, var color: Int) : OptionItem(id)
