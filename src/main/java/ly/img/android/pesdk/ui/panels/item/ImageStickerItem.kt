package ly.img.android.pesdk.ui.panels.item

import ly.img.android.pesdk.backend.decoder.ImageSource

/**
 * A sticker that can be placed on the image.
 */
class ImageStickerItem(id: String, val thumbnailSource: ImageSource) : AbstractIdItem(id)
