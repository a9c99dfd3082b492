package unnamed

import androidx.compose.runtime.saveable.SaverScope

/**
 * Both save and restore may return null.
 */
interface Saver<Original : Any, Saveable : Any> {

    /**
     * Saves [value] into a [Saveable] object.
     */
    fun SaverScope.save(value: Original): Saveable?

    /**
     * Restores the [value] back to it's original form.
     */
    fun restore(value: Saveable): Original?

}
