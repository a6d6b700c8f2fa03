/*
 * Draws a sticker as a single TextComponent whose modifier paints the background and then adds
 * padding, so the colour fills the padded area around the text.
 */
package app.ui.sticker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.StickerUIModel
import app.theme2.DesignTheme
import app.ui.text.TextComponent

/**
 * The sticker's text on a rounded tag in the sticker's own colors.
 */
@Composable
fun StickerComponent(
    modifier: Modifier = Modifier,
    sticker: StickerUIModel,
) {
    // The background comes before the padding in the chain, so the 4 dp rounded shape also covers
    // the 6 dp and 2 dp insets; with the order swapped, only the bare text box would be coloured.
    TextComponent(
        text = sticker.text,
        color = sticker.textColor,
        modifier = modifier
            .background(sticker.backgroundColor.asColor(), RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        style = DesignTheme.typography.captionBold,
    )
}
