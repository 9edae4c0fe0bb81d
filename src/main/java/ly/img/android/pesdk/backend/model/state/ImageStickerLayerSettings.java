/*
 * Holds one placed sticker's item, two colour ints and its opacity. The config and colour setters
 * store the value and then send an event through the dispatcher that LayerListSettings.addLayer
 * hands over. Calling them before the layer is added leaves the dispatcher null, so
 * ImglyState.dispatchEvent fails.
 */
package ly.img.android.pesdk.backend.model.state;

import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.model.state.manager.ImglyState;
import ly.img.android.pesdk.ui.panels.item.ImageStickerItem;

/**
 * One sticker placed on the image, once added to LayerListSettings: which sticker, its colours
 * and its opacity.
 */
public class ImageStickerLayerSettings extends ImglyState {
    private ImageStickerItem config;
    private int colorizeColor;
    private int solidColor;
    /**
     * A new layer starts fully opaque, the same value that StickerOptionToolPanel's seekBarValue
     * starts at.
     */
    private float opacity = 1f;

    @StateEvents
    public enum Event {
        CONFIG,
        COLORIZE_COLOR,
        SOLID_COLOR
    }

    public void setConfig(ImageStickerItem config) {
        this.config = config;
        // This sends "ImageStickerLayerSettings.CONFIG".
        dispatchEvent(Event.CONFIG);
    }

    public int getColorizeColor() {
        return colorizeColor;
    }

    public void setColorizeColor(int colorizeColor) {
        this.colorizeColor = colorizeColor;
        dispatchEvent(Event.COLORIZE_COLOR);
    }

    public int getSolidColor() {
        return solidColor;
    }

    public void setSolidColor(int solidColor) {
        this.solidColor = solidColor;
        dispatchEvent(Event.SOLID_COLOR);
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        // No event is sent here, so listeners read the new opacity only when some other event
        // reaches them.
        this.opacity = opacity;
    }
}
