/*
 * Robolectric tests build a StickerOptionToolPanel on a shared event dispatcher and check that its
 * options follow the editor's state models. Each test sets up state by opening the panel's tool,
 * adding and selecting a sticker layer and setting its colours. Where the panel reacts late, the
 * test advances the paused main looper by 30 ms. Option state is read back through the sticker UI
 * config lists, so the panel and the tests see the same models.
 */
package ly.img.android.pesdk.ui.panels

import android.graphics.Color
import android.os.Looper
import java.time.Duration
import ly.img.android.pesdk.backend.model.state.*
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher
import ly.img.android.pesdk.ui.model.state.UiConfigSticker
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel.Companion.OPTION_COLORIZE_COLOR
import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel.Companion.OPTION_REDO
import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel.Companion.OPTION_SOLID_COLOR
import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel.Companion.OPTION_TO_FRONT
import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel.Companion.OPTION_UNDO
import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel.Companion.TOOL_ID
import ly.img.android.pesdk.ui.panels.item.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StickerOptionToolPanelTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts with a fresh
     * dispatcher and fresh state models.
     */
    private val dispatcher = ImglyEventDispatcher()
    private val config = dispatcher.getStateModel(UiConfigSticker::class.java)
    private val menu = dispatcher.getStateModel(UiStateMenu::class.java)
    private val history = dispatcher.getStateModel(HistoryState::class.java)
    private val layers = dispatcher.getStateModel(LayerListSettings::class.java)
    private val showState = dispatcher.getStateModel(EditorShowState::class.java)
    private val sticker = ImageStickerLayerSettings()

    private fun historyOption(id: Int) = config.quickOptionList.first { it.id == id } as HistoryOption
    private fun colorOption(id: Int) = config.optionList.first { it.id == id } as StickerColorOption
    private fun toFront() = config.quickOptionList.first { it.id == OPTION_TO_FRONT } as ToggleOption
    /**
     * Runs the main looper's tasks that fall due within the next 30 ms, which is when the panel's
     * delayed work takes effect.
     */
    private fun wait30ms() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30))

    /**
     * The tool is opened before the layer is added, and the colours are set only after the layer
     * is selected.
     */
    private fun placeSticker() {
        menu.openTool(TOOL_ID)
        layers.addLayer(sticker)
        layers.setSelected(sticker)
        sticker.colorizeColor = Color.RED
        sticker.solidColor = Color.BLUE
    }

    @Test
    fun panelFollowsTheEditor() {
        val panel = StickerOptionToolPanel(dispatcher)
        placeSticker()
        sticker.opacity = 0.5f
        showState.notifyLayerTouchEnd()
        // The list stays hidden right after the touch ends and shows only after the looper has
        // advanced.
        assertFalse(panel.isQuickOptionListVisible)
        wait30ms()
        assertTrue(panel.isQuickOptionListVisible)
        assertTrue(toFront().isToggled)
        assertEquals(Color.RED, colorOption(OPTION_COLORIZE_COLOR).color)
        assertEquals(Color.BLUE, colorOption(OPTION_SOLID_COLOR).color)
        assertTrue(historyOption(OPTION_UNDO).isEnabled)
        assertFalse(historyOption(OPTION_REDO).isEnabled)

        // After one undo the undo option is disabled, so only one step was saved, and the seek bar
        // still shows the opacity of 0.5.
        history.undo()
        assertFalse(historyOption(OPTION_UNDO).isEnabled)
        assertTrue(historyOption(OPTION_REDO).isEnabled)
        assertEquals(0.5f, panel.seekBarValue)
        // Saving after an undo drops the redo step.
        history.save()
        assertFalse(historyOption(OPTION_REDO).isEnabled)
        // Once a second layer is added, the to-front toggle no longer reports toggled for the
        // selected sticker.
        layers.addLayer(ImageStickerLayerSettings())
        assertFalse(toFront().isToggled)
    }

    @Test
    fun touchEndsSaveOneStepAndOnlyWhileThePanelsToolIsOnTop() {
        StickerOptionToolPanel(dispatcher)
        placeSticker()
        layers.setSelected(sticker)
        wait30ms()
        // Reselecting the sticker and waiting is enough to record one undo step.
        assertTrue(history.hasUndoState())
        showState.notifyLayerTouchEnd()
        layers.setSelected(sticker)
        wait30ms()
        history.undo()
        // Two undos use up the history: one step comes from the reselection and one from the touch
        // end.
        history.undo()
        assertFalse(history.hasUndoState())

        // While the brush tool is on top of the panel's tool, a touch end saves no step.
        menu.openTool("imgly_tool_brush")
        showState.notifyLayerTouchEnd()
        wait30ms()
        assertFalse(history.hasUndoState())
    }

    @Test
    fun panelRegisteredLaterCatchesUp() {
        // State and history exist before the panel is built, so its constructor must read them at
        // once.
        placeSticker()
        history.save()
        val panel = StickerOptionToolPanel(dispatcher)
        assertTrue(toFront().isToggled)
        assertEquals(Color.RED, colorOption(OPTION_COLORIZE_COLOR).color)
        assertTrue(historyOption(OPTION_UNDO).isEnabled)
        // Visibility still waits for the delay, unlike the option values checked above.
        wait30ms()
        assertTrue(panel.isQuickOptionListVisible)
    }
}
