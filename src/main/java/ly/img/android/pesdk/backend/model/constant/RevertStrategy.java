package ly.img.android.pesdk.backend.model.constant;

/**
 * How a settings value is brought back to an earlier state.
 */
public enum RevertStrategy {
    /**
     * Passed to ImglySettings.value for each settings value.
     */
    PRIMITIVE
}
