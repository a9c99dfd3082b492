/*
 * Carries one brightness value as a result that Gson maps under the "brightness" key and that can
 * travel through an Android Parcel. writeToParcel writes exactly one float and CREATOR reads
 * exactly one back, so the two must stay in the same order.
 */
package unnamed

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Brightness(@SerializedName("brightness") val brightness: Float) : ParcelableResult {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Brightness) return false

        // Float.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode below.
        if (brightness.compareTo(other.brightness) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        return brightness.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(brightness)
    }

    override fun toBundle(): Bundle {
        return super.toBundle()
    }

    override fun toString(): String {
        return "Brightness(brightness=$brightness)"
    }

    companion object CREATOR : Parcelable.Creator<Brightness> {

        override fun createFromParcel(parcel: Parcel): Brightness {
            return Brightness(parcel.readFloat())
        }

        override fun newArray(size: Int): Array<Brightness?> {
            return arrayOfNulls(size)
        }
    }
}
