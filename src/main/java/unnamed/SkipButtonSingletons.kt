/*
 * Keeps one shared composable row lambda that shows the localized Skip string as a skip button's
 * content.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.daltatec.spoc.payapp.R

object SkipButtonSingletons {
    
    val skipButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.Skip))
    }
}
