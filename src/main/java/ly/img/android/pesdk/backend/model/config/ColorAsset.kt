package ly.img.android.pesdk.backend.model.config

import java.io.Serializable

/**
 * A colour, as a packed ARGB int.
 */
class ColorAsset(val color: Int) : Serializable
