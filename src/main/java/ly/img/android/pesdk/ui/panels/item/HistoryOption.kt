package ly.img.android.pesdk.ui.panels.item

/**
 * The undo or redo button, enabled while there is a step to go to.
 */
class HistoryOption(id: Int, val icon: Int, var isEnabled: Boolean) : OptionItem(id)
