/*
 * Shows a row of tappable cards, one per wallet amount entry. Each card has a small label, the
 * amount in bold below it and a help icon in the top-right corner. The caller supplies the entries
 * and two click callbacks. The entry's type decides which callback a card fires, so the composable
 * keeps no state of its own.
 */
package app.myspace.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.R
import app.ui.text.AppText as text
import app.theme2.GameColors
import app.theme2.ThemedColor
import myspace.uimodel.WalletUiModel

/**
 * Card with an onClick parameter is marked experimental in Compose Material, so the opt-in is
 * needed.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MySpaceAmountsComponent(
    modifier: Modifier = Modifier,
    uiModels: List<WalletUiModel.AmountEntry>,
    onWithdrawableAmountClick: () -> Unit,
    onEcreditAmountClick: () -> Unit,
) {
    // Cards share the row width. With two entries on a 360dp row, 360 − 32 padding − 8 spacing
    // leaves 160dp per card. An empty list draws an empty row.
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        uiModels.forEach { item ->
            Card(
                // Withdrawable amounts open their own flow, every other amount the e-credit one
                onClick = if (item is WalletUiModel.AmountEntry.WithdrawableAmount) {
                    onWithdrawableAmountClick
                } else {
                    onEcreditAmountClick
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                shape = RoundedCornerShape(16.dp),
                elevation = 6.dp
            ) {
                ConstraintLayout(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                    // The ref named value anchors the label text, and the ref named label anchors
                    // the amount stacked under it. The icon lines up with the first of the two.
                    val (value, label, tooltip) = createRefs()

                    text(
                        modifier = Modifier.constrainAs(value) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        },
                        text = item.label.asString(),
                        color = ThemedColor(GameColors.labelLight, GameColors.labelDark).resolve(),
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Medium
                    )
                    text(
                        modifier = Modifier.constrainAs(label) {
                            top.linkTo(value.bottom)
                            start.linkTo(parent.start)
                        },
                        text = item.amount.asString(),
                        color = ThemedColor(GameColors.amountLight, GameColors.amountDark).resolve(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Icon(
                        painter = painterResource(R.drawable.ic_help),
                        contentDescription = "Icône Aide",
                        modifier = Modifier
                            .size(16.dp)
                            .constrainAs(tooltip) {
                                // Linking to the top of the first text keeps the help icon level
                                // with the label line, in the card's top-right corner.
                                top.linkTo(value.top)
                                end.linkTo(parent.end)
                            },
                        tint = ThemedColor(GameColors.labelLight, GameColors.labelDark).resolve(),
                    )
                }
            }
        }
    }
}
