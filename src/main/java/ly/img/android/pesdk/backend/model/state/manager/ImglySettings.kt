package ly.img.android.pesdk.backend.model.state.manager

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ly.img.android.pesdk.backend.model.constant.RevertStrategy

/**
 * Base of settings that travel in a Parcel. The values of its value delegates go into the parcel in
 * declaration order; settings made from a parcel read them back in that order.
 */
abstract class ImglySettings(private val parcel: Parcel?) : Parcelable {
    /**
     * One entry per value delegate, in the order the delegates are made.
     */
    private val values = ArrayList<Any?>()

    @Suppress("UNCHECKED_CAST")
    protected fun <T> value(initial: T, revertStrategy: RevertStrategy): ReadWriteProperty<Any?, T> {
        // The nth value call reads the nth entry of the parcel, so delegates must keep the order
        // they were written in.
        val index = values.size
        // With a parcel the initial value is ignored.
        values.add(if (parcel == null) initial else parcel.readSerializable())
        return object : ReadWriteProperty<Any?, T> {
            override fun getValue(thisRef: Any?, property: KProperty<*>) = values[index] as T

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
                values[index] = value
            }
        }
    }

    abstract fun hasChanges(): Boolean

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each value must be Serializable or null, or the cast throws.
        values.forEach { dest.writeSerializable(it as Serializable?) }
    }

    override fun describeContents() = 0
}
