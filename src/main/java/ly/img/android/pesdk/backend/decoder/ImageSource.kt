package ly.img.android.pesdk.backend.decoder

import java.io.Serializable

/**
 * An image that the ui shows, given by its drawable resource.
 */
class ImageSource private constructor(val resourceId: Int) : Serializable {
    /**
     * Instances are only made through create, as the constructor is private.
     */
    companion object {
        @JvmStatic
        fun create(resourceId: Int) = ImageSource(resourceId)
    }
}
