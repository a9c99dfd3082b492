/*
 * Supplies default radio button colors for the current Material color scheme, reading internal
 * token helpers and a cache field past the suppressed visibility checks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.fromToken
import androidx.compose.material3.tokens.RadioButtonTokens

/**
 * colors() reads MaterialTheme.colorScheme and returns that scheme's cached RadioButtonColors. On
 * the first read they are built from tokens with both disabled colors set to 0.38 alpha, and later
 * reads return the same instance; a different ColorScheme object builds and keeps its own.
 */
object RadioButtonDefaults {
    /**
     * Returns the default radio button colors of the current color scheme.
     */
    @Composable
    fun colors(): RadioButtonColors = MaterialTheme.colorScheme.defaultRadioButtonColors

    // Built once per color scheme and then cached on it
    internal val ColorScheme.defaultRadioButtonColors: RadioButtonColors
        get(): RadioButtonColors =
            defaultRadioButtonColorsCached
                ?: RadioButtonColors(
                        fromToken(RadioButtonTokens.SelectedIconColor),
                        fromToken(RadioButtonTokens.UnselectedIconColor),
                        fromToken(RadioButtonTokens.DisabledSelectedIconColor)
                            .copy(alpha = 0.38f),
                        fromToken(RadioButtonTokens.DisabledUnselectedIconColor)
                            .copy(alpha = 0.38f)
                    )
                    .also { defaultRadioButtonColorsCached = it }
}
