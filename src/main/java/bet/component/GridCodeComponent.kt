/*
 * Lays out one code group in a column. The header row holds the logo, a label filling the
 * remaining width and an optional help icon. Below it come the codes, wrapped in a FlowRow, then
 * the group's winning and an optional divider. A code row is either a single pill or an interval
 * drawn as label, pill, label, pill, all in that row's background colour.
 */
package bet.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.AppColors
import app.theme2.AppTheme
import app.ui.component.dividerMaxWidthComponent
import bet.ui.model.CodesUIModel
import bet.ui.model.InfoRow
import fr.taltanix.domain.bet.data.model.BetHelpLayerType

/**
 * One code group of a bet (raffle codes, My Million codes): its logo and label, a help icon when
 * the group has a help layer, the codes (single codes or "from … to …" intervals), the winning of
 * the group when there is one, and a divider below when showDivider is set.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun GridCodeComponent(
    code: CodesUIModel,
    modifier: Modifier = Modifier,
    showDivider: Boolean,
    onHelpLayerClick: ((BetHelpLayerType) -> Unit)? = null,
) {
    // spacedBy(8dp) puts equal gaps between the header, the codes, the winning and the divider.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(id = code.logo),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
            // weight(1f) makes the label take the space left between the logo and the icon, which
            // pushes the icon to the end of the row.
            Text(
                text = code.label,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp),
                color = AppTheme.colors.textPrimary,
                fontWeight = FontWeight.Bold,
                fontSize = 14.sp,
            )
            // Copying the help layer to a local lets it be smart-cast to non-null inside the click
            // lambda.
            val helpLayer = code.helpLayer
            // The icon appears only when the group has a help layer and the caller passed a
            // handler; a tap hands the layer's type back to the caller.
            if (helpLayer != null && onHelpLayerClick != null) {
                Icon(
                    imageVector = Icons.Filled.Info,
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .clickable { onHelpLayerClick(helpLayer.type) },
                    tint = AppColors.secondaryText,
                )
            }
        }
        // FlowRow moves codes to a new line when they overflow the width, with 8dp gaps both ways,
        // and needs the ExperimentalLayoutApi opt-in.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Codes keep their list order. Each pill resolves its own background colour through
            // get().
            code.codes.forEach { row ->
                when (row) {
                    is InfoRow.Single -> CodeComponent(backgroundColor = row.backgroundColor.get(), text = row.value)
                    is InfoRow.Interval -> Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        // An interval reads as primaryLabel, first code, secondaryLabel, last
                        // code, with the labels in the smaller secondary text.
                        Text(text = row.primaryLabel, color = AppColors.secondaryText, fontSize = 12.sp)
                        CodeComponent(backgroundColor = row.backgroundColor.get(), text = row.primaryValue)
                        Text(text = row.secondaryLabel, color = AppColors.secondaryText, fontSize = 12.sp)
                        CodeComponent(backgroundColor = row.backgroundColor.get(), text = row.secondaryValue)
                    }
                }
            }
        }
        // Without codeWinning, only the optional divider follows the codes.
        code.codeWinning?.let { winning ->
            ProfitComponent(uiModel = winning, fontSize = ProfitStyle.H4)
        }
        if (showDivider) {
            // The 4dp top padding adds to the column's 8dp gap, giving 12dp above the divider.
            dividerMaxWidthComponent(modifier = Modifier.padding(top = 4.dp))
        }
    }
}
