package ly.img.android.pesdk.ui.panels.item

import ly.img.android.pesdk.backend.decoder.ImageSource

/**
 * A category of stickers, with its name and thumbnail.
 */
class StickerCategoryItem(
    id: String,
    val name: Int,
    val thumbnailSource: ImageSource,
    val stickerList: List<ImageStickerItem>
) : AbstractIdItem(id)
