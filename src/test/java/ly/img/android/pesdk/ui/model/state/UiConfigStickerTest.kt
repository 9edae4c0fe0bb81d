/*
 * Checks UiConfigSticker's default lists and that its setters refill the same list objects. It
 * also checks how personal stickers are grouped into one category and that the configured lists
 * survive a Parcel round trip. Each test method works on its own new config.
 */
package ly.img.android.pesdk.ui.model.state

import android.graphics.Color
import android.os.Parcel
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.config.ColorAsset
import ly.img.android.pesdk.ui.model.state.UiConfigSticker.Companion.PERSONAL_STICKER_CATEGORY_ID
import ly.img.android.pesdk.ui.panels.item.*
import ly.img.android.pesdk.ui.sticker.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UiConfigStickerTest {
    private val config = UiConfigSticker()
    private val addItem = PersonalStickerAddItem()
    /**
     * This category has an empty sticker list; the resources are used only as values.
     */
    private val animals = StickerCategoryItem("animals", R.string.pesdk_sticker_category_name_custom, ImageSource.create(R.drawable.imgly_icon_add), listOf())

    private fun sticker(id: String, drawable: Int) = ImageStickerItem(id, ImageSource.create(drawable))

    private fun personalCategory() = config.getStickerList(PERSONAL_STICKER_CATEGORY_ID) as StickerCategoryItem

    @Test
    fun newConfigHoldsTheDefaultsAndSettersReplaceTheListContent() {
        assertEquals(listOf(14, 13, 2, 1, 12, 10, 11), config.optionList.map { it.id })
        assertEquals(listOf(0, 7, 1, 3, 6, 1, 9, 8), config.quickOptionList.map { it.id })
        assertFalse(config.quickOptionList.filterIsInstance<HistoryOption>().any { it.isEnabled })
        // The first colour entry is a pipette, and it is skipped by drop(1) because its colour is
        // null, which !! would reject.
        assertTrue(config.stickerColorList[0] is ColorPipetteItem)
        assertEquals(16, config.stickerColorList.drop(1).map { it.color!!.color }.distinct().size)

        val colors = config.stickerColorList
        val red = ColorItem(R.string.pesdk_common_title_redColor, ColorAsset(Color.RED))
        // The list overload replaces the content rather than appending to it, which the final
        // two-element result shows.
        config.setStickerColorList(red)
        config.setStickerColorList(arrayListOf(red, red))
        // Code that holds the old list reference sees the new content.
        assertSame(colors, config.stickerColorList)
        assertEquals(listOf(red, red), colors)

        val stickerLists = config.stickerLists
        config.setStickerLists(addItem, animals)
        // Lookup by id returns the same instance, and an unknown id gives null.
        assertSame(animals, config.getStickerList("animals"))
        assertNull(config.getStickerList("plants"))
        // Replacing with the list overload removes addItem as well.
        config.setStickerLists(listOf(animals))
        assertSame(stickerLists, config.stickerLists)
        assertEquals(listOf(animals), stickerLists)
    }

    @Test
    fun personalStickersGoIntoOneCategoryAfterTheAddItems() {
        config.setStickerLists(addItem, animals)
        val first = sticker("first", R.drawable.imgly_icon_undo)
        val second = sticker("second", R.drawable.imgly_icon_redo)
        config.addToPersonalStickerList(first)
        config.addToPersonalStickerList(second)
        // The personal category is created on the first add and placed after the add item, before
        // the other categories; the second sticker joins it.
        assertEquals(listOf(addItem.id, PERSONAL_STICKER_CATEGORY_ID, "animals"), config.stickerLists.map { it.id })
        assertEquals(listOf(first, second), personalCategory().stickerList)
        // The category's thumbnail follows the most recently added sticker.
        assertSame(second.thumbnailSource, personalCategory().thumbnailSource)

        config.setStickerLists(addItem)
        config.addToPersonalStickerList(first)
        // After the lists are reset, the personal category is created again right after the add
        // item.
        assertEquals(listOf(addItem, personalCategory()), config.stickerLists)
    }

    @Test
    fun configuredListsSurviveAParcel() {
        config.setStickerLists(addItem)
        config.addToPersonalStickerList(sticker("first", R.drawable.imgly_icon_undo))
        config.setStickerColorList(ColorPipetteItem(R.string.pesdk_common_title_pipettableColor), ColorItem(R.string.pesdk_common_title_redColor, ColorAsset(Color.RED)))
        (config.quickOptionList[6] as HistoryOption).isEnabled = true

        val parcel = Parcel.obtain()
        config.writeToParcel(parcel, 0)
        // The read position must return to the start; otherwise reading begins after the written
        // data.
        parcel.setDataPosition(0)
        val copy = UiConfigSticker.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        val personal = copy.getStickerList(PERSONAL_STICKER_CATEGORY_ID) as StickerCategoryItem
        assertEquals(listOf(addItem.id, PERSONAL_STICKER_CATEGORY_ID), copy.stickerLists.map { it.id })
        // Only the resource id is compared, since the copy holds newly made objects.
        assertEquals(R.drawable.imgly_icon_undo, personal.stickerList.single().thumbnailSource.resourceId)
        // The pipette's colour is null.
        assertEquals(listOf(null, Color.RED), copy.stickerColorList.map { it.color?.color })
        assertEquals(config.optionList.map { it.id }, copy.optionList.map { it.id })
        // Classes are compared because these items do not override equals, so the copies would
        // never be equal to the originals.
        assertEquals(config.quickOptionList.map { it.javaClass }, copy.quickOptionList.map { it.javaClass })
        assertTrue((copy.quickOptionList[6] as HistoryOption).isEnabled)
    }
}
