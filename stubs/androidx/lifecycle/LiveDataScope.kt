// Stand-in for androidx.lifecycle.LiveDataScope of lifecycle-livedata-ktx, which the registry does
// not serve at the lifecycle version of this build (2.5.1; from 2.8 the class moved into
// lifecycle-livedata, whose newer versions break the app's Java calls to Transformations.map).
// Only what unnamed.CoroutineLiveData and the BlockRunner stand-in use: the scope a block runs in.
package androidx.lifecycle

interface LiveDataScope<T> {
    /** Sets the live data's value on the main thread and suspends until it is set. */
    suspend fun emit(value: T)

    /** The live data's current value. */
    val latestValue: T?
}
