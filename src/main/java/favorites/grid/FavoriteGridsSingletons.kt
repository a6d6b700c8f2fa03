/*
 * Holds one shared composable item lambda that shows a loader filling the lazy list's parent size.
 */
package favorites.grid

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.LoaderComponent

object FavoriteGridsSingletons {

    val itemContent: @Composable LazyItemScope.() -> Unit = { LoaderComponent(Modifier.fillParentMaxSize()) }
}
