/*
 * Holds one shared composable row-scope lambda that draws nothing when invoked.
 */
package splashscreen.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object AppInitialisationErrorComponentSingletons {

    // Empty button content
    val lambda: @Composable RowScope.() -> Unit = {}
}
