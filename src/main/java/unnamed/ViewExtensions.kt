package unnamed

import android.content.res.Resources
import android.view.View

/** The value, or the default when there is none. */
fun Int?.orDefault(default: Int): Int = this ?: default

/** The number of density-independent pixels in pixels. */
val Int.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}
