/*
 * Composes a receipt card from a ReceiptListUiModel: an elevated, rounded Surface holding a
 * clickable Column whose click hands the receipt's gameType and id to onClick. The Column stacks a
 * 56 dp header row with a horizontal gradient, logo and draw title. Below it come an optional grid
 * prefix, the balls row, and optional grid and subscription captions. Each optional block brings
 * its own 8 dp spacer, so an absent block leaves no extra gap, and a final spacer pads the bottom.
 */
package receipts

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.R
import app.receipt.ReceiptListUiModel
import app.theme2.AppTheme
import app.theme2.ThemedColor
import app.ui.text.stringTextComponent
import app.ui.text.TextComponent
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.layout.ContentScale
import ui.ball.BallsFlowRowComponent

@Composable
fun ReceiptListComponent(
    receipt: ReceiptListUiModel,
    modifier: Modifier = Modifier,
    onClick: (RenroVan, String) -> Unit,
) {
    Surface(
        shape = RoundedCornerShape(size = 8.dp),
        color = colorResource(id = R.color.receipt_background),
        elevation = 8.dp,
    ) {
        // Shared 8 dp start and end inset for every child. It starts from a fresh Modifier, so the
        // caller's modifier applies only to the Column and is not repeated on the children.
        val paddingModifier = Modifier.padding(
            start = 8.dp,
            end = 8.dp,
            top = 0.dp,
            bottom = 0.dp,
        )
        Column(
            modifier = modifier.clickable {
                onClick(receipt.gameType, receipt.id)
            },
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            Row(
                modifier = Modifier
                    .height(56.dp)
                    .fillMaxWidth()
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                receipt.gradientStart.get(),
                                receipt.gradientEnd.get(),
                            ),
                        ),
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(receipt.logo), contentDescription = null,
                    modifier = paddingModifier.height(20.dp),
                    contentScale = ContentScale.FillHeight,
                )
                stringTextComponent(
                    modifier = paddingModifier,
                    text = receipt.drawTitle,
                    color = colorResource(id = R.color.receipt_title),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.End,
                )
            }
            // The spacer and prefix are emitted together only when gridPrefix is non-null; unlike
            // the other texts, the prefix goes through TextComponent with a ThemedColor accent.
            if(receipt.gridPrefix != null) {
                Spacer(modifier = Modifier.height(8.dp))
                TextComponent(
                    modifier = paddingModifier,
                    text = receipt.gridPrefix,
                    color = ThemedColor(AppTheme.colors.accent),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            // This gap above the balls is always present.
            Spacer(modifier = Modifier.height(8.dp))
            BallsFlowRowComponent(
                modifier = paddingModifier,
                uiModel = receipt.ballsUIModel,
            )
            if(receipt.gridsCaption != null) {
                Spacer(modifier = Modifier.height(8.dp))
                stringTextComponent(
                    modifier = paddingModifier,
                    text = receipt.gridsCaption,
                    color = AppTheme.textColors.secondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
            if(receipt.subscriptionCaption != null) {
                Spacer(modifier = Modifier.height(8.dp))
                stringTextComponent(
                    modifier = paddingModifier,
                    text = receipt.subscriptionCaption,
                    color = AppTheme.textColors.secondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
            // Trailing gap that acts as the card's bottom padding, since paddingModifier sets
            // none.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
