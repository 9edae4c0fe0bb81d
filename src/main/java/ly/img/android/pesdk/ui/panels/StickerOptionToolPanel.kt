/*
 * Keeps the sticker tool's option lists in step with the editor's state. It fetches the config and
 * layer list models from the dispatcher and then registers itself, so its accessor can call the
 * handler methods. Each handler finds an option by id in one of the config's lists and writes a
 * value into it. An option that is missing or of another type is skipped. Colours and opacity are
 * read only when the selected layer is an ImageStickerLayerSettings.
 */
package ly.img.android.pesdk.ui.panels

import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.ImageStickerLayerSettings
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher
import ly.img.android.pesdk.ui.model.state.UiConfigSticker
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.panels.item.HistoryOption
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.StickerColorOption
import ly.img.android.pesdk.ui.panels.item.ToggleOption

/**
 * The options of the selected sticker. It registers itself with the editor's dispatcher, and its
 * generated $StickerOptionToolPanel_EventAccessor calls it when the editor's states change.
 */
class StickerOptionToolPanel(private val dispatcher: ImglyEventDispatcher) {
    /**
     * Properties initialize in declaration order, so both models exist before the init block
     * registers this panel.
     */
    private val config = dispatcher.getStateModel(UiConfigSticker::class.java)
    private val layerListSettings = dispatcher.getStateModel(LayerListSettings::class.java)

    var isQuickOptionListVisible = false
        private set

    var seekBarValue = 1f
        private set

    /**
     * This is null when nothing is selected or the selected layer is of another kind.
     */
    private val selectedSticker get() = layerListSettings.selected as? ImageStickerLayerSettings

    init {
        dispatcher.register(this)
    }

    /**
     * Returns the first item with the id, or null when its class is not T, which the callers' ?.
     * turns into a skip.
     */
    private inline fun <reified T : OptionItem> List<OptionItem>.option(id: Int) = find { it.id == id } as? T

    fun onHistoryChanged(historyState: HistoryState) {
        // After a single save (position 1, steps 1), undo is enabled and redo is disabled.
        config.quickOptionList.option<HistoryOption>(OPTION_UNDO)?.isEnabled = historyState.hasUndoState()
        config.quickOptionList.option<HistoryOption>(OPTION_REDO)?.isEnabled = historyState.hasRedoState()
    }

    fun changeQuickOptionVisibility(menuState: UiStateMenu) {
        // An empty tool stack makes currentTool null, which hides the list.
        isQuickOptionListVisible = menuState.currentTool == TOOL_ID
    }

    fun onLayerOrderChange() {
        val selected = layerListSettings.selected
        // The selected != null check matters because on an empty list lastOrNull() is null and
        // would equal an unset selection. The toggle is on only when the selected layer is the
        // last layer, which is the top one.
        config.quickOptionList.option<ToggleOption>(OPTION_TO_FRONT)?.isToggled = selected != null && selected == layerListSettings.layers.lastOrNull()
    }

    fun updateColor() {
        // With no sticker selected, both colour options keep their previous values.
        val sticker = selectedSticker ?: return
        config.optionList.option<StickerColorOption>(OPTION_COLORIZE_COLOR)?.color = sticker.colorizeColor
        config.optionList.option<StickerColorOption>(OPTION_SOLID_COLOR)?.color = sticker.solidColor
    }

    fun updateSeekBarView() {
        selectedSticker?.let { seekBarValue = it.opacity }
    }

    fun onConfigChange() {
        updateColor()
        updateSeekBarView()
    }

    fun saveHistoryOnTouchEnd(menuState: UiStateMenu) {
        if (menuState.currentTool == TOOL_ID) {
            // A history step is saved only while this tool is open. save drops any redo steps and
            // sends HISTORY_CREATED.
            dispatcher.getStateModel(HistoryState::class.java).save()
        }
    }

    companion object {
        /**
         * These ids are compared against OptionItem.id in the option lists.
         */
        const val TOOL_ID = "imgly_tool_sticker_options"
        const val OPTION_COLORIZE_COLOR = 1
        const val OPTION_SOLID_COLOR = 2
        const val OPTION_TO_FRONT = 6
        const val OPTION_REDO = 8
        const val OPTION_UNDO = 9
    }
}
