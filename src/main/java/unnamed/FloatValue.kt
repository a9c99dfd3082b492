/*
 * A Compose snapshot float state that can also be parcelled. Only the current floatValue is
 * written, and CREATOR builds a new state seeded with that one float, so write and read must stay
 * matched.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.SnapshotMutableFloatStateImpl as FloatHolder

internal class FloatValue(value: Float) : FloatHolder(value), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(floatValue)
    }

    companion object CREATOR : Parcelable.Creator<FloatValue> {

        override fun createFromParcel(parcel: Parcel): FloatValue {
            return FloatValue(parcel.readFloat())
        }

        override fun newArray(size: Int): Array<FloatValue?> {
            return arrayOfNulls(size)
        }
    }
}
