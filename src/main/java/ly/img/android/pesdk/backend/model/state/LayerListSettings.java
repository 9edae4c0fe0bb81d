package ly.img.android.pesdk.backend.model.state;

import java.util.ArrayList;
import java.util.List;
import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.model.state.manager.ImglyState;

/**
 * The editor's layers in drawing order, the last on top, and the selected one.
 */
public class LayerListSettings extends ImglyState {
    private final List<ImglyState> layers = new ArrayList<>();
    private ImglyState selected;

    @StateEvents
    public enum Event {
        LAYER_LIST,
        SELECTED_LAYER,
        RESELECTED_LAYER
    }

    /**
     * Adds the layer on top; from now on it sends its events through this editor.
     */
    public void addLayer(ImglyState layer) {
        // Attached before it is listed, so the layer's own events go through this editor from the
        // start.
        attach(layer);
        layers.add(layer);
        dispatchEvent(Event.LAYER_LIST);
    }

    /**
     * The live list, not a copy; the last entry is the top layer.
     */
    public List<ImglyState> getLayers() {
        return layers;
    }

    public ImglyState getSelected() {
        return selected;
    }

    public void setSelected(ImglyState layer) {
        // Compared before assigning: choosing the selected layer again, null included, sends
        // RESELECTED_LAYER.
        Event event = layer == selected ? Event.RESELECTED_LAYER : Event.SELECTED_LAYER;
        selected = layer;
        dispatchEvent(event);
    }
}
