/*
 * Connects a StickerOptionToolPanel to editor events: the three name arrays tell the base event
 * set which events arrive synchronously and which on the main thread, and each handler forwards to
 * a panel method. When a panel is added, add checks initStates and replays the same panel calls
 * for events named there. Tool-stack changes and touch-end or reselect events do not call the
 * panel directly but schedule it through two TimeOutObject fields, whose callbacks read the
 * current UiStateMenu when they fire.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.events.$EventCall_EditorShowState_LAYER_TOUCH_END;
import ly.img.android.events.$EventCall_HistoryState_HISTORY_CREATED;
import ly.img.android.events.$EventCall_HistoryState_REDO;
import ly.img.android.events.$EventCall_HistoryState_UNDO;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_COLORIZE_COLOR;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_CONFIG;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_SOLID_COLOR;
import ly.img.android.events.$EventCall_LayerListSettings_LAYER_LIST;
import ly.img.android.events.$EventCall_LayerListSettings_RESELECTED_LAYER;
import ly.img.android.events.$EventCall_LayerListSettings_SELECTED_LAYER;
import ly.img.android.events.$EventCall_UiStateMenu_TOOL_STACK_CHANGED;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.manager.$EventSet;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk.utils.TimeOutObject;

/**
 * Each implemented interface matches one name in the arrays below: the Synchrony handlers run on
 * the dispatching thread, the MainThread ones are what callInMainThread invokes.
 */
@Deprecated
public class $StickerOptionToolPanel_EventAccessor extends $EventSet implements $EventCall_LayerListSettings_RESELECTED_LAYER.Synchrony<StickerOptionToolPanel>, $EventCall_EditorShowState_LAYER_TOUCH_END.Synchrony<StickerOptionToolPanel>, $EventCall_ImageStickerLayerSettings_CONFIG.MainThread<StickerOptionToolPanel>, $EventCall_UiStateMenu_TOOL_STACK_CHANGED.MainThread<StickerOptionToolPanel>, $EventCall_LayerListSettings_LAYER_LIST.MainThread<StickerOptionToolPanel>, $EventCall_ImageStickerLayerSettings_COLORIZE_COLOR.MainThread<StickerOptionToolPanel>, $EventCall_HistoryState_UNDO.MainThread<StickerOptionToolPanel>, $EventCall_HistoryState_REDO.MainThread<StickerOptionToolPanel>, $EventCall_HistoryState_HISTORY_CREATED.MainThread<StickerOptionToolPanel>, $EventCall_LayerListSettings_SELECTED_LAYER.MainThread<StickerOptionToolPanel>, $EventCall_ImageStickerLayerSettings_SOLID_COLOR.MainThread<StickerOptionToolPanel> {

    /**
     * These strings must equal the keys the event classes register under, or the matching handler
     * is never reached.
     */
    private static final String[] synchronyEventNames = new String[]{"LayerListSettings.RESELECTED_LAYER", "EditorShowState.LAYER_TOUCH_END"};
    private static final String[] mainThreadEventNames = new String[]{"ImageStickerLayerSettings.CONFIG", "UiStateMenu.TOOL_STACK_CHANGED", "LayerListSettings.LAYER_LIST", "ImageStickerLayerSettings.COLORIZE_COLOR", "HistoryState.UNDO", "HistoryState.REDO", "HistoryState.HISTORY_CREATED", "LayerListSettings.SELECTED_LAYER", "ImageStickerLayerSettings.SOLID_COLOR"};
    /**
     * Empty, so this accessor declares no worker-thread events.
     */
    private static final String[] workerThreadEventNames = new String[]{};

    @Override
    public synchronized void add(Object rawObject) {
        // The cast comes before super.add, so a non-panel argument throws ClassCastException
        // before it is registered.
        final StickerOptionToolPanel object = (StickerOptionToolPanel) rawObject;
        super.add(rawObject);
        // For each event group named in the inherited initStates, the work its handlers would do
        // is replayed for the new panel; if UNDO and HISTORY_CREATED are both present,
        // onHistoryChanged is still posted only once.
        if(initStates.contains("HistoryState.UNDO") || initStates.contains("HistoryState.REDO") || initStates.contains("HistoryState.HISTORY_CREATED")) {
            // Replays are posted to the main thread to match the MainThread delivery of these
            // events.
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    object.onHistoryChanged(getStateModel(HistoryState.class));
                }
            });
        }
        if(initStates.contains("LayerListSettings.LAYER_LIST") || initStates.contains("LayerListSettings.SELECTED_LAYER")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    object.onLayerOrderChange();
                }
            });
        }
        // Posted to the main thread, then deferred again through the timeout, as the
        // TOOL_STACK_CHANGED handler does.
        if(initStates.contains("UiStateMenu.TOOL_STACK_CHANGED")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    changeQuickOptionVisibility.setTimeOut(30, object);
                }
            });
        }
        // Only UNDO and REDO refresh the seek bar, matching their handlers; HISTORY_CREATED alone
        // triggers only the block above.
        if(initStates.contains("HistoryState.REDO") || initStates.contains("HistoryState.UNDO")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    object.updateSeekBarView();
                }
            });
        }
        if(initStates.contains("ImageStickerLayerSettings.CONFIG")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    object.onConfigChange();
                }
            });
        }
        if(initStates.contains("ImageStickerLayerSettings.COLORIZE_COLOR") || initStates.contains("ImageStickerLayerSettings.SOLID_COLOR")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    object.updateColor();
                }
            });
        }
        // Not posted to the main thread, since both events are Synchrony events; the timeout is
        // scheduled on whichever thread calls add.
        if(initStates.contains("EditorShowState.LAYER_TOUCH_END") || initStates.contains("LayerListSettings.RESELECTED_LAYER")) {
            saveHistoryOnTouchEnd.setTimeOut(30, object);
        }
    }

    @Override
    public String[] getSynchronyEventNames() {
        return synchronyEventNames;
    }

    @Override
    public String[] getMainThreadEventNames() {
        return mainThreadEventNames;
    }

    @Override
    public String[] getWorkerThreadEventNames() {
        return workerThreadEventNames;
    }

    /**
     * The callback fetches UiStateMenu when the timeout fires, not when it is scheduled, so the
     * panel sees the state current at that moment.
     */
    private TimeOutObject<StickerOptionToolPanel> changeQuickOptionVisibility = new TimeOutObject<StickerOptionToolPanel>().setCallback(new TimeOutObject.Callback<StickerOptionToolPanel>() {
        @Override
        public void onTimeOut(StickerOptionToolPanel object) {
            object.changeQuickOptionVisibility(getStateModel(UiStateMenu.class));
        }
    });
    /**
     * RESELECTED_LAYER and LAYER_TOUCH_END share this one TimeOutObject and the same value of 30,
     * so both go through a single scheduling path.
     */
    private TimeOutObject<StickerOptionToolPanel> saveHistoryOnTouchEnd = new TimeOutObject<StickerOptionToolPanel>().setCallback(new TimeOutObject.Callback<StickerOptionToolPanel>() {
        @Override
        public void onTimeOut(StickerOptionToolPanel object) {
            object.saveHistoryOnTouchEnd(getStateModel(UiStateMenu.class));
        }
    });

    @Override
    public void $callEvent_LayerListSettings_RESELECTED_LAYER(StickerOptionToolPanel object, boolean revert) {
        saveHistoryOnTouchEnd.setTimeOut(30, object);
    }

    @Override
    public void $callEvent_EditorShowState_LAYER_TOUCH_END(StickerOptionToolPanel object, boolean revert) {
        saveHistoryOnTouchEnd.setTimeOut(30, object);
    }

    @Override
    public void $callEvent_ImageStickerLayerSettings_CONFIG_MAIN_TREAD(StickerOptionToolPanel object, boolean revert) {
        object.onConfigChange();
    }

    @Override
    public void $callEvent_UiStateMenu_TOOL_STACK_CHANGED_MAIN_TREAD(StickerOptionToolPanel object, boolean revert) {
        changeQuickOptionVisibility.setTimeOut(30, object);
    }

    @Override
    public void $callEvent_LayerListSettings_LAYER_LIST_MAIN_TREAD(StickerOptionToolPanel object, boolean revert) {
        object.onLayerOrderChange();
    }

    @Override
    public void $callEvent_ImageStickerLayerSettings_COLORIZE_COLOR_MAIN_TREAD(StickerOptionToolPanel object, boolean revert) {
        object.updateColor();
    }

    @Override
    public void $callEvent_HistoryState_UNDO_MAIN_TREAD(StickerOptionToolPanel object, boolean revert) {
        // History is applied to the panel before the seek bar is redrawn.
        object.onHistoryChanged(getStateModel(HistoryState.class));
        object.updateSeekBarView();
    }

    @Override
    public void $callEvent_HistoryState_REDO_MAIN_TREAD(StickerOptionToolPanel object, boolean revert) {
        object.onHistoryChanged(getStateModel(HistoryState.class));
        object.updateSeekBarView();
    }

    @Override
    public void $callEvent_HistoryState_HISTORY_CREATED_MAIN_TREAD(StickerOptionToolPanel object, boolean revert) {
        // Unlike UNDO and REDO, creating a history entry does not refresh the seek bar.
        object.onHistoryChanged(getStateModel(HistoryState.class));
    }

    /**
     * SELECTED_LAYER and LAYER_LIST both end in onLayerOrderChange.
     */
    @Override
    public void $callEvent_LayerListSettings_SELECTED_LAYER_MAIN_TREAD(StickerOptionToolPanel object, boolean revert) {
        object.onLayerOrderChange();
    }

    /**
     * Solid and colorize color changes share updateColor, so the panel refreshes its color view
     * the same way for either.
     */
    @Override
    public void $callEvent_ImageStickerLayerSettings_SOLID_COLOR_MAIN_TREAD(StickerOptionToolPanel object, boolean revert) {
        object.updateColor();
    }

}
