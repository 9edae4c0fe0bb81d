package ly.img.android.pesdk.ui.panels.item

/**
 * Space between groups of a quick option list.
 */
class SpaceFillItem(id: Int) : OptionItem(id)
