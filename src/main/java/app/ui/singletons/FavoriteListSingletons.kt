/*
 * Holds one shared composable lambda for lazy list item scopes that emits an empty spacer 72dp
 * tall. Keeping it in an object means the same lambda instance is reused across recompositions.
 */
package app.ui.singletons

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object FavoriteListSingletons {
    val lambda: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(modifier = Modifier.height(72.dp))
        }
}
