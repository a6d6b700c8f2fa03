/*
 * Holds composable lambdas for list items: 24 dp and 8 dp vertical spacers drawn with SpacerBox,
 * and a row content that draws nothing.
 */
package account.jalrotra

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import layout.ContentPadding
import layout.SpacerBox
import lazylist.ItemScope
import units.Dimensions

object JalroTraComposables {

    /**
     * Takes the padding but renders nothing, so using it adds no UI.
     */
    val rowContent: @Composable (ContentPadding) -> Unit = { }


    /**
     * Espace de 24 dp.
     */
    val spacer24Content: @Composable ItemScope.() -> Unit = { SpacerBox.Render(Modifier.height(Dimensions.dp(24))) }

    /**
     * Espace de 8 dp.
     */
    val spacer8Content: @Composable ItemScope.() -> Unit = { SpacerBox.Render(Modifier.height(Dimensions.dp(8))) }
}
