package ly.img.android.pesdk.ui.panels.item

/**
 * The entry of a colour list that picks a colour from the image.
 */
class ColorPipetteItem(name: Int) : ColorItem(name, null)
