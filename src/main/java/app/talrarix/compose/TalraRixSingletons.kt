/*
 * Holds one composable screen body: a full-size column, aligned to the top and start, with a 16 dp
 * gap above an inflated fragment container view.
 */
package app.talrarix.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import databinding.FragmentContainerViewBinding
import app.ui.spacer.VerticalSpacer

object TalraRixSingletons {

    val content: @Composable (PaddingValues) -> Unit = { paddingValues ->
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            VerticalSpacer(16.dp)
            // AndroidViewBinding inflates the binding and embeds its view in the Compose tree, so
            // fragments can be hosted inside this column.
            AndroidViewBinding(FragmentContainerViewBinding::inflate)
        }
    }

}
