/*
 * Holds one composable lambda that takes padding values but ignores them, and lays out a
 * full-width, start-aligned column with a 16 dp gap above the views inflated from
 * MyFragmentLayoutBinding through AndroidViewBinding.
 */
package history.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import history.databinding.MyFragmentLayoutBinding

internal object ComposableSingletons {
    /**
     * The padding argument is discarded, so any insets a caller passes are not applied to the
     * content.
     */
    val composable: @Composable (it: PaddingValues) -> Unit = { _ ->
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {
            Spacer(modifier = Modifier.height(16.dp))
            AndroidViewBinding(MyFragmentLayoutBinding::inflate)
        }
    }
}
