/*
 * Renders the detail screen of a RalsaVia bet receipt as one scrolling lazy list, built entirely
 * from a RalsaViaDetailUIModel. Data only flows down into child components, and every user action
 * goes back up through the callback parameters, so the composable holds no state of its own. The
 * list runs in a fixed order: a notched ticket card with the datamatrix, the bet amount and a
 * caption, then the sales point and scan buttons, the expandable grids, one row per code, an
 * optional Joker+ block, the selection details, a delete button and the legal footer. The enabled
 * flag drives both the content width and the compact mode of the selection details and the footer.
 */
package app.ralsavia.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.component.ButtonComponent
import app.ui.component.CardButtonComponent
import app.ui.component.DatamatrixComponent
import app.ui.spacer.VerticalSpacer
import app.theme2.GameColors
import app.theme2.ThemedColor
import bet.R as BetR
import bet.component.GridCodeComponent
import bet.component.JokerPlusComponent
import bet.component.LegalNoticesFooterComponent
import bet.component.SelectionDetailsComponent
import bet.component.TitleWithAmount
import bet.expandablegrid.ExpandableGridComponent
import app.grid.model.GridUIModel
import app.banner.TextUIModel
import app.ralsavia.R
import fr.taltanix.domain.bet.data.model.BetHelpLayerType
import ralsavia.RalsaViaDetailUIModel
import androidx.compose.foundation.shape.CornerSize
import receipt.ui.TicketNotchShape
import app.ui.text.TextComponent

/**
 * onHelpLayerClick may stay null, and it is passed unchanged to every GridCodeComponent. The other
 * callbacks are all required.
 */
@Composable
fun RalsaViaDetailComponent(
    modifier: Modifier = Modifier,
    uiModel: RalsaViaDetailUIModel,
    onScanReceiptClick: () -> Unit,
    onSalesPointClick: () -> Unit,
    onRulesClick: () -> Unit,
    onForbiddenClick: () -> Unit,
    onInpesClick: () -> Unit,
    onFavoriteClick: (Int, GridUIModel) -> Unit,
    onHelpLayerClick: ((BetHelpLayerType) -> Unit)? = null,
    onDeleteClick: () -> Unit,
    enabled: Boolean,
) {
    // Disabled content is narrowed to 60% of the available width
    val widthFraction =
        when (enabled) {
            true -> 1f
            false -> 0.6f
        }
    // The same widthFraction is applied again to the ticket column below, so in the disabled case
    // the two fractions multiply rather than apply once.
    LazyColumn(
        modifier = modifier
            .fillMaxHeight()
            .fillMaxWidth(widthFraction),
    ) {
        item {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
            ) {
                // This column takes widthFraction of the Row, which already spans the list's
                // width. With a 400dp parent and enabled false, the list is 240dp wide and this
                // column is 144dp. With enabled true, both are 400dp.
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth(widthFraction)
                            .fillMaxHeight(),
                ) {
                    VerticalSpacer(24.dp)
                    // The shadow and the background share one shape instance, so the elevation
                    // outline matches the notched ticket edge exactly.
                    val shape = TicketNotchShape(16.dp, CornerSize(8.dp))
                    Box(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .shadow(1.dp, shape)
                                .background(
                                    ThemedColor(GameColors.surface, GameColors.surfaceDark).resolve(),
                                    shape,
                                ),
                    ) {
                        // The ticket content is inset by 40dp on each side and centred. Every
                        // element after the datamatrix adds its own top padding to set the
                        // vertical rhythm.
                        Column(
                            modifier =
                                Modifier
                                    .fillMaxSize()
                                    .padding(start = 40.dp, top = 32.dp, end = 40.dp, bottom = 8.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // The datamatrix sits on GameColors.surface directly, not on the
                            // themed colour used for the ticket. Its backdrop therefore stays the
                            // same in light and dark themes.
                            Box(
                                modifier =
                                    Modifier
                                        .padding(top = 4.dp)
                                        .align(Alignment.CenterHorizontally)
                                        .background(GameColors.surface),
                            ) {
                                DatamatrixComponent(
                                    data = uiModel.datamatrixKey,
                                )
                            }

                            // The amount is passed as the already formatted string returned by
                            // totalBet.asString().
                            TitleWithAmount(
                                modifier =
                                    Modifier
                                        .padding(
                                            start = 4.dp,
                                            top = 32.dp,
                                        ),
                                title = stringResource(BetR.string.bet_amount_title),
                                amount = uiModel.totalBet.asString(),
                            )
                            TextComponent(
                                modifier = Modifier.padding(top = 16.dp),
                                text = stringResource(R.string.ralsavia_caption),
                                color = GameColors.textSecondary,
                                fontSize = 10.sp,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                    // The sales point card comes before the scan card. The padding of the two
                    // cards adds up to a 16dp gap between them.
                    CardButtonComponent.render(
                        modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                        uiModel = uiModel.salesPoint,
                        onClick = { onSalesPointClick() },
                    )
                    CardButtonComponent.render(
                        modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
                        uiModel = uiModel.scanReceipt,
                        onClick = { onScanReceiptClick() },
                    )
                }
            }
        }
        // All grids render inside a single lazy item. The favorite callback is passed through as
        // is, so the index and the grid model reach the caller unchanged.
        item {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 32.dp),
            ) {
                ExpandableGridComponent(
                    grids = uiModel.grids,
                    onFavoriteClick = onFavoriteClick,
                )
            }
        }
        // Each code gets its own lazy item, without a key, in list order. If codes is empty, no
        // item is added and the grids are followed directly by the final block.
        uiModel.codes.forEachIndexed { index, code ->
            item {
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp),
                ) {
                    GridCodeComponent(
                        code = code,
                        // A divider follows every code except the last one when no Joker+ comes after
                        showDivider = index != uiModel.codes.lastIndex || uiModel.jokerPlus != null,
                        onHelpLayerClick = onHelpLayerClick,
                    )
                }
            }
        }
        // Joker+, the selection details, the delete button and the footer share one lazy item, so
        // they are composed and scrolled as a single unit.
        item {
            if (uiModel.jokerPlus != null) {
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp),
                ) {
                    JokerPlusComponent(
                        uiModel = uiModel.jokerPlus,
                    )
                }
            }
            // This spacer and the 12dp top padding of the selection details together give a 24dp
            // gap. That gap is there whether or not Joker+ is shown.
            Spacer(
                Modifier.height(12.dp),
            )
            // isCompact is true exactly when enabled is true, so the narrowed disabled layout
            // shows the non-compact form.
            SelectionDetailsComponent(
                modifier =
                    Modifier
                        .padding(
                            top = 12.dp,
                        ),
                uiModel = uiModel.selectionDetails,
                isCompact = enabled,
            )
            // The delete button is always shown and always uses fixed colours, whatever the value
            // of enabled. It only forwards the tap to onDeleteClick.
            ButtonComponent(
                text = stringResource(BetR.string.delete_button_label),
                contentColor = GameColors.surface,
                backgroundColor = GameColors.primary,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 32.dp, top = 32.dp, end = 32.dp),
                onClick = { onDeleteClick() },
            )
            // The footer's compact flag follows enabled, like the selection details. Its three
            // links map one to one onto the matching callbacks.
            LegalNoticesFooterComponent(
                modifier = Modifier.padding(top = 32.dp, bottom = 16.dp),
                leftText = TextUIModel.Res(BetR.string.legal_notice),
                onInpesClick = onInpesClick,
                onForbiddenClick = onForbiddenClick,
                onRulesClick = onRulesClick,
                compact = enabled,
            )
        }
    }
}
