/*
 * Provides one shared all-zero insets value and a plus operator that combines two insets through
 * add.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets as FixedInsets
import androidx.compose.foundation.layout.WindowInsets as Insets
import androidx.compose.foundation.layout.add

private val ZERO_INSETS = FixedInsets(0, 0, 0, 0)
val zeroInsets: Insets get() = ZERO_INSETS

operator fun Insets.plus(insets: Insets): Insets = this.add(insets)
