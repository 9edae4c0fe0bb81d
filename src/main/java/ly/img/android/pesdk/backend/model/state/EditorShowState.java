package ly.img.android.pesdk.backend.model.state;

import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.model.state.manager.ImglyState;

/**
 * What the editor shows and how it is touched.
 */
public class EditorShowState extends ImglyState {
    /**
     * From this enum the processor writes $EventCall_EditorShowState_LAYER_TOUCH_END, for the
     * event "EditorShowState.LAYER_TOUCH_END".
     */
    @StateEvents
    public enum Event {
        LAYER_TOUCH_END
    }

    /**
     * A touch on a layer has ended.
     */
    public void notifyLayerTouchEnd() {
        dispatchEvent(Event.LAYER_TOUCH_END);
    }
}
