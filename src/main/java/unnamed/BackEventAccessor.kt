/*
 * Exposes the progress, touch coordinates and swipe edge of a BackEvent through plain getters on a
 * singleton object, each returning the property unchanged.
 */
package unnamed

import android.window.BackEvent

object BackEventAccessor {
    fun getProgress(backEvent: BackEvent): Float {
        return backEvent.progress
    }

    fun getTouchX(backEvent: BackEvent): Float {
        return backEvent.touchX
    }

    fun getTouchY(backEvent: BackEvent): Float {
        return backEvent.touchY
    }

    fun getSwipeEdge(backEvent: BackEvent): Int {
        return backEvent.swipeEdge
    }
}
