/*
 * Base for state holders, where subclasses provide get, set, transition and reset of the state.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

abstract class StateHolder<S> {
    val busyFlag = mutableStateOf(false)

    /**
     * Reads and writes the Compose busyFlag, so composables reading it recompose when it changes.
     */
    var isBusy: Boolean
        get() = busyFlag.value
        set(value) { busyFlag.value = value }

    abstract fun getState(): S

    abstract fun setState(value: S)

    abstract fun applyTransition(transition: StateChange<S>)

    abstract fun onReset()
}
