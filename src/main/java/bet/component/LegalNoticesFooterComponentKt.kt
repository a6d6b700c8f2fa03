/*
 * Lays out a legal notices footer: a full-width row with the caller's rules text at the start and
 * a fixed forbidden-notice resource text at the end, then an 8dp gap and an InpesComponent. Each
 * of the three elements reports taps through its own callback.
 */
package bet.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.banner.TextUIModel
import app.theme2.GameColors
import app.ui.component.InpesComponent
import app.ui.text.stringTextComponent
import design.R

@Composable
fun LegalNoticesFooterComponent(
    modifier: Modifier = Modifier,
    leftText: TextUIModel,
    onRulesClick: () -> Unit,
    onForbiddenClick: () -> Unit,
    onInpesClick: () -> Unit,
    compact: Boolean
) {
    // Compact mode uses 16dp side padding instead of 80dp, added after whatever the caller's
    // modifier already holds.
    Column(
        modifier.padding(horizontal = if (compact) 16.dp else 80.dp),
        Arrangement.Top,
        Alignment.Start
    ) {
        // SpaceBetween puts the two texts at opposite ends, and Top keeps their tops aligned if
        // one wraps to more lines.
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.Top) {
            stringTextComponent(modifier = Modifier.clickable(onClick = onRulesClick),
                text = leftText.asString(),
                color = GameColors.toneN2, fontSize = 12.sp,
                textAlign = TextAlign.Justify)
            stringTextComponent(modifier = Modifier.clickable(onClick = onForbiddenClick),
                text = stringResource(R.string.legal_notices_forbidden), color = GameColors.toneN2, fontSize = 12.sp,
                textAlign = TextAlign.Justify)
        }
        Spacer(modifier = Modifier.height(8.dp))
        InpesComponent(onClick = onInpesClick)
    }
}
