/*
 * Holds the sticker tool's UI settings as parcelable state: the sticker category lists, the center
 * option list, the quick option bar and the color palette. Each list is a delegated value with
 * RevertStrategy.PRIMITIVE. Callers replace lists through the set methods, read a category by id,
 * and add user images to one personal category keyed by PERSONAL_STICKER_CATEGORY_ID. The
 * constructor passes its optional Parcel to ImglySettings, and the companion CREATOR uses that
 * path to rebuild the object.
 */
package ly.img.android.pesdk.ui.model.state

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import ly.img.android.pesdk.annotations.StateEvents
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.config.ColorAsset
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.ui.panels.item.ColorItem
import ly.img.android.pesdk.ui.panels.item.ColorPipetteItem
import ly.img.android.pesdk.ui.panels.item.HistoryOption
import ly.img.android.pesdk.ui.panels.item.ImageStickerItem
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.PersonalStickerAddItem
import ly.img.android.pesdk.ui.panels.item.QuickOptionItem
import ly.img.android.pesdk.ui.panels.item.SpaceFillItem
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem
import ly.img.android.pesdk.ui.panels.item.StickerColorOption
import ly.img.android.pesdk.ui.panels.item.StickerOption
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.ui.sticker.R
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import ly.img.android.pesdk.utils.DataSourceArrayList

/**
 * Configuration holder for the sticker tool UI.
 */
class UiConfigSticker @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel) {
    /**
     * Backing store for stickerLists. It is private, so outside code reaches it only through the
     * read-only getter and the set methods. Those methods call set or add on this same list object
     * instead of reassigning the property.
     */
    private var stickerListsValue by value<DataSourceIdItemList<AbstractIdItem>>(DataSourceIdItemList(), revertStrategy = RevertStrategy.PRIMITIVE)

    /**
     * Options that are shown in the sticker ui center option list
     */
    var optionList by value(DataSourceArrayList<OptionItem>().also {
        // Items show in the order they are added here. The numeric ids are passed as they stand.
        it.add(StickerOption(14))
        it.add(StickerOption(13))
        it.add(StickerColorOption(StickerOptionToolPanel.OPTION_SOLID_COLOR, 0))
        it.add(StickerColorOption(StickerOptionToolPanel.OPTION_COLORIZE_COLOR, 0))
        it.add(StickerOption(12))
        it.add(StickerOption(10))
        it.add(StickerOption(11))
    }, revertStrategy = RevertStrategy.PRIMITIVE)

    /**
     * The quick access list for the sticker tool
     */
    var quickOptionList by value(DataSourceArrayList<OptionItem>().also {
        // The two SpaceFillItem entries split the bar into three groups: add and delete, then flip
        // and to-front, then undo and redo.
        it.add(QuickOptionItem(0, R.string.pesdk_sticker_button_add, ImageSource.create(R.drawable.imgly_icon_add)))
        it.add(QuickOptionItem(7, R.string.pesdk_sticker_button_delete, ImageSource.create(R.drawable.imgly_icon_delete)))
        it.add(SpaceFillItem(1))
        it.add(QuickOptionItem(3, R.string.pesdk_sticker_button_flipH, ImageSource.create(R.drawable.imgly_icon_horizontal_flip)))
        it.add(ToggleOption(StickerOptionToolPanel.OPTION_TO_FRONT, R.string.pesdk_sticker_button_bringToFront, ImageSource.create(R.drawable.imgly_icon_to_front)))
        it.add(SpaceFillItem(1))
        it.add(HistoryOption(StickerOptionToolPanel.OPTION_UNDO, R.drawable.imgly_icon_undo, false))
        it.add(HistoryOption(StickerOptionToolPanel.OPTION_REDO, R.drawable.imgly_icon_redo, false))
    }, revertStrategy = RevertStrategy.PRIMITIVE)

    /**
     * The palette starts with a pipette entry, followed by fixed colors given as ints to
     * ColorAsset. The setter is private, so callers change the palette only through
     * setStickerColorList, which calls set on this existing list.
     */
    var stickerColorList by value(DataSourceArrayList<ColorItem>().also {
        it.add(ColorPipetteItem(R.string.pesdk_common_title_pipettableColor))
        it.add(ColorItem(R.string.pesdk_common_title_transparentColor, ColorAsset(Color.TRANSPARENT)))
        it.add(ColorItem(R.string.pesdk_common_title_whiteColor, ColorAsset(Color.WHITE)))
        it.add(ColorItem(R.string.pesdk_common_title_grayColor, ColorAsset(-0x828283)))
        it.add(ColorItem(R.string.pesdk_common_title_blackColor, ColorAsset(Color.BLACK)))
        it.add(ColorItem(R.string.pesdk_common_title_lightBlueColor, ColorAsset(-0x993301)))
        it.add(ColorItem(R.string.pesdk_common_title_blueColor, ColorAsset(-0x997901)))
        it.add(ColorItem(R.string.pesdk_common_title_purpleColor, ColorAsset(-0x799901)))
        it.add(ColorItem(R.string.pesdk_common_title_orchidColor, ColorAsset(-0x42981d)))
        it.add(ColorItem(R.string.pesdk_common_title_pinkColor, ColorAsset(-0x9a35)))
        it.add(ColorItem(R.string.pesdk_common_title_redColor, ColorAsset(-0x18afb0)))
        it.add(ColorItem(R.string.pesdk_common_title_orangeColor, ColorAsset(-0xd77ab)))
        it.add(ColorItem(R.string.pesdk_common_title_goldColor, ColorAsset(-0x1339a)))
        it.add(ColorItem(R.string.pesdk_common_title_yellowColor, ColorAsset(-0x89d)))
        it.add(ColorItem(R.string.pesdk_common_title_oliveColor, ColorAsset(-0x34009b)))
        it.add(ColorItem(R.string.pesdk_common_title_greenColor, ColorAsset(-0x63106a)))
        it.add(ColorItem(R.string.pesdk_common_title_aquamarinColor, ColorAsset(-0xab0016)))
    }, revertStrategy = RevertStrategy.PRIMITIVE)
        private set

    /**
     * Returns the stored list instance itself, so changes made through it act on the state value.
     * addToPersonalStickerList relies on this.
     */
    val stickerLists get() = stickerListsValue

    fun setStickerLists(stickerLists: List<AbstractIdItem>) {
        this.stickerLists.set(stickerLists)
    }

    /**
     * The vararg form wraps its arguments with listOf before handing them to set.
     */
    fun setStickerLists(vararg stickerLists: AbstractIdItem) {
        this.stickerLists.set(listOf(*stickerLists))
    }

    /**
     * Finds a category by id through findById. The result is nullable, so callers must handle an
     * unknown id.
     */
    fun getStickerList(id: String?): AbstractIdItem? {
        return stickerLists.findById(id)
    }

    fun setStickerColorList(vararg stickerColorList: ColorItem) {
        this.stickerColorList.set(listOf(*stickerColorList))
    }

    /**
     * This overload takes a java.util.ArrayList; the vararg overload covers calls with literal
     * items.
     */
    fun setStickerColorList(stickerColorList: ArrayList<ColorItem>) {
        this.stickerColorList.set(stickerColorList)
    }

    /**
     * Copies the stickers of any existing personal category into a new list and appends the new
     * item. It then builds a fresh StickerCategoryItem whose thumbnail is the newest sticker's
     * thumbnail, and replaces the old category object instead of editing it. For example, a
     * personal category holding 2 stickers becomes a new category holding 3, at the same index.
     */
    fun addToPersonalStickerList(imageStickerItem: ImageStickerItem) {
        // This is a safe cast. If the entry with this id is not a StickerCategoryItem, it counts
        // as absent, and a second category is inserted.
        val oldListItem = this.getStickerList(PERSONAL_STICKER_CATEGORY_ID) as? StickerCategoryItem
        val items: MutableList<ImageStickerItem> =
                oldListItem?.stickerList?.let { ArrayList<ImageStickerItem>(it) }
                    ?: ArrayList(1)
        items.add(imageStickerItem)
        // With no personal category yet, this finds the first entry that is not a
        // PersonalStickerAddItem, so the new category goes after any leading add items. If every
        // entry is an add item, or the list is empty, the index is -1 and the category goes at the end.
        val index = this.stickerLists.indexOfFirst {
            // When the personal category exists, only its id can match, so the index is its
            // current position.
            it !is PersonalStickerAddItem && (it.id == PERSONAL_STICKER_CATEGORY_ID || oldListItem == null)
        }
        val categoryItem = StickerCategoryItem(
            PERSONAL_STICKER_CATEGORY_ID,
            R.string.pesdk_sticker_category_name_custom,
            imageStickerItem.thumbnailSource,
            items
        )
        if (oldListItem == null) {
            // For example, with the list [add item, animals], the index is 1, so the personal
            // category goes between them.
            this.stickerLists.add(if (index < 0) this.stickerLists.size else index, categoryItem)
        } else {
            // The index came from the same id that getStickerList matched, so it points at the old
            // category.
            this.stickerLists[index] = categoryItem
        }
    }

    // UI configuration never counts as an edit change.
    override fun hasChanges(): Boolean = false

    @StateEvents
    enum class Event

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigSticker> = object : Parcelable.Creator<UiConfigSticker> {
            override fun createFromParcel(source: Parcel): UiConfigSticker = UiConfigSticker(source)

            override fun newArray(size: Int): Array<UiConfigSticker?> = arrayOfNulls(size)
        }
        /**
         * This one id is shared by the lookup, the index match and the creation of the personal
         * category. Changing it breaks the link to categories stored under the old id.
         */
        const val PERSONAL_STICKER_CATEGORY_ID = "imgly_sticker_category_personal"
    }
}
