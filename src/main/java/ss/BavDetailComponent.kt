/*
 * Draws one BAVDetailUIModel as a lazy column of three items. The first is a notched ticket card
 * with the external id, data matrix, status and amount, usage criteria and legal text. Help and
 * sales point card buttons follow it. Every text and flag comes from the model, and clicks go
 * straight to the three callbacks. The column width depends on the window size class, and one
 * notch shape is shared by the card's shadow and its background.
 */
package ss

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.banner.WindowSizeClass
import app.banner.rememberWindowSize
import app.bav.detail.BAVDetailUIModel
import app.theme2.AppTheme
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.component.CardButtonComponent
import app.ui.component.DatamatrixComponent
import app.ui.component.HyperlinkTextComponent
import app.ui.text.stringTextComponent
import receipt.ui.TicketNotchShape
import androidx.compose.ui.graphics.Color

/**
 * Display the full content of the BAV details screen:
 * - The main card
 * - The help layer card button
 * - The sales point card button
 */
@Composable
fun content(
    modifier: Modifier = Modifier,
    bavDetailUIModel: BAVDetailUIModel,
    onHelpLayerClick: () -> Unit,
    onSalesPointClick: () -> Unit,
    onUrlClick: (String) -> Unit
) {
    // One shape instance serves both the shadow and the background so that they trace the same
    // notched outline. It is not remembered, so each recomposition builds it again.
    val notchShape = TicketNotchShape(
        cornerRadius = 16.dp,
        cornerSize = CornerSize(10.dp)
    )
    val size = rememberWindowSize()
    // The when has no else branch, so it compiles only while these cases cover every
    // WindowSizeClass, and a new class must be added here.
    val columnWidth = when (size.width) {
        // Compact windows use the full width.
        WindowSizeClass.Compact -> 1f
        // Medium and Expanded windows use 0.3 of the width, so a 1000 dp window gives a 300 dp
        // column.
        WindowSizeClass.Medium,
        WindowSizeClass.Expanded -> 0.3f
    }
    // The caller's modifier comes first in the chain, so its constraints limit what the two fill
    // modifiers can take.
    LazyColumn(
        modifier = modifier.fillMaxHeight().fillMaxWidth(columnWidth),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item {
            // The shadow comes before the background in the chain, so it is drawn beneath the card
            // fill. The fill color is built from toneC and toneQ2 through ThemedColor.
            Box(
                modifier = Modifier.fillMaxWidth()
                    .shadow(
                        elevation = 1.dp,
                        shape = notchShape
                    ).background(
                        color = ThemedColor(GameColors.toneC, GameColors.toneQ2).get(),
                        shape = notchShape
                    ),
                contentAlignment = Alignment.TopCenter,
            ) {
                // The 40 dp horizontal padding keeps every child off the card edges. Children
                // stack from the top and are centered horizontally.
                Column(
                    modifier = Modifier.fillMaxSize()
                        .padding(horizontal = 40.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The external id is the first line of the card, set 32 dp below its top edge.
                    stringTextComponent(
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                            .padding(top = 32.dp),
                        text = bavDetailUIModel.externalId.asString(),
                        color = AppTheme.textColors.primary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal
                    )
                    // This box uses toneC directly rather than through ThemedColor, unlike the
                    // card fill behind it.
                    Box(
                        modifier = Modifier.padding(top = 4.dp)
                            .align(Alignment.CenterHorizontally)
                            .background(color = GameColors.toneC),
                        contentAlignment = Alignment.TopCenter
                    ) {
                        // The model's enabled flag controls visibility, and the model's content is
                        // passed through unchanged.
                        DatamatrixComponent(
                            data = bavDetailUIModel.datamatrixContent,
                            isVisible = bavDetailUIModel.enabled
                        )
                    }
                    // The status and amount block sits 32 dp below the data matrix and 4 dp above
                    // the usage criteria.
                    BavStatusAndAmountComponent(
                        modifier = Modifier.padding(
                                top = 32.dp,
                                bottom = 4.dp
                            )
                            .align(Alignment.CenterHorizontally),
                        uiModel = bavDetailUIModel,
                    )
                    // This adds 40 dp of horizontal padding to the column's own 40 dp, so the
                    // centered lines wrap 80 dp in from each card edge.
                    stringTextComponent(
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                            .padding(horizontal = 40.dp),
                        text = bavDetailUIModel.usageCriteria.asString(),
                        color = AppTheme.textColors.primary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                    // Link taps go to onUrlClick as a String. The style carries the primary color
                    // at 10 sp, while color Unspecified and a 10 sp fontSize are also passed as
                    // separate arguments.
                    HyperlinkTextComponent(
                        modifier = Modifier.padding(top = 24.dp, bottom = 8.dp),
                        fullText = bavDetailUIModel.legalMention.text.asString(),
                        hyperLinks = bavDetailUIModel.legalMention.hyperLinks,
                        style = TextStyle(
                            color = AppTheme.textColors.primary,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Normal
                        ),
                        color = Color.Unspecified,
                        fontSize = 10.sp,
                        onLinkClick = onUrlClick,
                    )
                }
            }
        }
        // The help card button is the second list item, outside the notched card, with 16 dp above
        // and below it.
        item {
            CardButtonComponent.render(
                Modifier.padding(vertical = 16.dp),
                bavDetailUIModel.helpLayerCardButtonUIModel,
                onHelpLayerClick,
            )
        }
        // The sales point card button is the last list item and has only 8 dp of bottom padding.
        item {
            CardButtonComponent.render(
                Modifier.padding(bottom = 8.dp),
                bavDetailUIModel.salesPointCardButtonUIModel,
                onSalesPointClick,
            )
        }
    }
}
