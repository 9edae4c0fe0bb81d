package ly.img.android.pesdk.ui.panels.item

/**
 * The entry of the sticker list with which the user adds a personal sticker.
 */
class PersonalStickerAddItem : AbstractIdItem("imgly_sticker_personal_add")
