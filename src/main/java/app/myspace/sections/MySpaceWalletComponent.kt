/*
 * Shows a centered wallet block: a localized label above a large amount taken from a TextUIModel.
 * One color, chosen for the light or dark theme, is shared by both lines.
 */
package app.myspace.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.banner.TextUIModel
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.text.TextComponent
import app.ui.text.stringTextComponent

@Composable
fun MySpaceWalletComponent(
    modifier: Modifier = Modifier,
    uiModel: TextUIModel
) {
    // The light/dark pair is resolved to a concrete Color here because stringTextComponent takes a
    // plain Color. For TextComponent it is wrapped again with the one-argument ThemedColor form.
    val walletColor: Color =
        ThemedColor(
            light = GameColors.toneZ2,
            dark = GameColors.toneU2,
        ).get()

    Column(
        modifier =
            modifier
                .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        stringTextComponent(
            text = stringResource(id = R.string.wallet_label),
            color = walletColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
        // The 34 sp Black weight makes the amount stand out over the 14 sp label above it.
        TextComponent(
            text = uiModel,
            color = ThemedColor(walletColor),
            fontSize = 34.sp,
            fontWeight = FontWeight.Black
        )
    }
}
