package unnamed

import android.os.Bundle
import android.os.Parcelable

/** A result that another app is answered with: parcelled, and handed on in a bundle under "result". */
interface ParcelableResult : Parcelable {
    fun toBundle(): Bundle = Bundle().apply { putParcelable("result", this@ParcelableResult) }
}
