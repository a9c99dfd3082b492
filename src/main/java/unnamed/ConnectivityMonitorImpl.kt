package unnamed

import android.content.Context

/**
 * Subclasses zdb and keeps the Android Context it is given as a read-only property.
 */
class ConnectivityMonitorImpl(val context: Context) : zdb()
