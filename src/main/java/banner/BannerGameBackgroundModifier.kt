/*
 * Turns withBannerBackground into a function value that can be passed as an argument.
 */
package banner

import androidx.compose.ui.Modifier

internal object BannerGameBackgroundModifier : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier = modifier.withBannerBackground()
}
