/*
 * Shows a centred row pairing a localised total-bet label with the caller's totalBet value, spaced
 * 16 dp apart. The label uses the secondary text colour at 14 sp, while the value is larger at 22
 * sp and takes the hero gradient's colorA, so the amount stands out. Each text loads its own font
 * resource.
 */
package app.jalrito

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.AppTheme
import app.theme2.HeroGradientHolder
import app.ui.text.stringTextComponent
import bet.BetFontIds
import bet.BetResIds

@Composable
fun TotalBetComponent(modifier: Modifier = Modifier, totalBet: String) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label comes from a string resource, so it follows the device locale without the
        // caller supplying it.
        stringTextComponent(
            text = stringResource(BetResIds.totalBetLabel),
            color = AppTheme.textColors.secondary,
            fontSize =14.sp,
            fontFamily =FontFamily(Font(BetFontIds.labelFont))
        )
        //To create space between elements
        Spacer(modifier = Modifier.width(16.dp))
        // totalBet is displayed exactly as passed, so any currency or number formatting must
        // already be applied by the caller.
        stringTextComponent(
            text = totalBet,
            color = HeroGradientHolder.heroGradient.colorA,
            fontSize =22.sp,
            fontFamily =FontFamily(Font(BetFontIds.valueFont))
        )
    }
}
