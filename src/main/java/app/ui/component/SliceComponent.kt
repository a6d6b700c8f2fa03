/*
 * Draws one banner slice by choosing a composable from the model's concrete type, and for event,
 * carousel and game models from a further format or game-type field. Before drawing, models with a
 * countdown are copied so that their remainingTime comes from the caller's remainingTime lambda
 * instead of the stored value. Every banner tap ends in onBannerClick, tagged ROUTE or ACTION.
 * Tile taps and long presses go to onTileClick and onTileLongClick. Most branches pad the sides by
 * horizontalPadding. Big event templates drop that padding, and the horizontal promoted carousel
 * receives it as an argument instead.
 */
package app.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.source.MediaSource
import app.banner.BannerEventUIModel
import app.banner.GameType as BannerGameType
import app.banner.BannerGameUIModel
import app.banner.BannerImageUIModel
import app.banner.BannerQuickFlashUIModel
import app.banner.BannerSize
import app.banner.BannerSliceModel
import app.banner.BannerObteVikUIModel
import app.banner.BannerTextUIModel
import app.banner.CarouselFormat
import app.banner.CarouselUIModel
import app.banner.CountdownBannerModel
import app.banner.EventFormat
import app.banner.TextUIModel
import app.banner.TimeCellsUIModel
import app.countdown.CountdownTimerUIModel
import banner2.GameType
import banner.BannerObteVikComponent
import banner.BannerTextComponent
import banner.freeComponent
import banner.instantGameComponent
import banner.rtgComponent
import banner.showBannerImage
import banner.showBannerQuickFlash
import banner.showInstantGameComponent
import banner.showRtgComponent
import bet.detail.model.TileTrackingData
import app.player.VideoPlayer
import app.redirection.RedirectionType as ClickType

/**
 * Stateless dispatcher: it holds no state of its own, and on each composition it calls
 * remainingTime, remainingTimeCells and videoItem afresh for the branch it takes. jackpotValue is
 * read only by the BannerObteVikUIModel branch.
 */
@Composable
fun SliceComponent(
    modifier: Modifier = Modifier,
    uiModel: BannerSliceModel,
    remainingTime: (CountdownTimerUIModel) -> TextUIModel?,
    remainingTimeCells: (BannerEventUIModel) -> TimeCellsUIModel?,
    videoItem: (uuid: String) -> VideoPlayer,
    mediaSourceFactory: MediaSource.Factory,
    jackpotValue: Long? = null,
    onBannerClick: (uiModel: CountdownBannerModel, clickType: ClickType) -> Unit,
    onTileClick: (gameCode: String, trackingData: TileTrackingData) -> Unit,
    onTileLongClick: (gameType: GameType, gameCode: String, offerCode: String) -> Unit,
    horizontalPadding: Dp = 16.dp
) {
    // This when is a statement, so a model that matches none of these branches draws nothing.
    when (uiModel) {
        is BannerImageUIModel -> {
            // If countdownUIModel is null, the copy keeps it null and remainingTime is never
            // called. The click lambdas pass the original uiModel, not the copy, so the caller
            // gets the model without the computed time.
            showBannerImage(
                modifier = modifier.padding(horizontal = horizontalPadding),
                uiModel = uiModel.copy(
                    countdownUIModel = uiModel.countdownUIModel?.run { copy(remainingTime = remainingTime(this)) }
                ),
                onBannerClick = { onBannerClick(uiModel, ClickType.ROUTE) },
                onButtonClick = { onBannerClick(uiModel, ClickType.ACTION) }
            )
        }

        is BannerTextUIModel -> {
            BannerTextComponent(
                modifier = modifier.padding(horizontal = horizontalPadding),
                uiModel = uiModel.copy(
                    countdownUIModel = uiModel.countdownUIModel?.run { copy(remainingTime = remainingTime(this)) }
                ),
                onBannerClick = { onBannerClick(uiModel, ClickType.ROUTE) },
                onButtonClick = { onBannerClick(uiModel, ClickType.ACTION) }
            )
        }

        is BannerEventUIModel -> {
            // Big templates are drawn edge to edge; non-custom big ones keep extra room at the top
            val paddingValue = if (uiModel.eventTemplateUIModel.size == BannerSize.BIG) 0.dp else horizontalPadding
            // Worked cases: a BIG template with CUSTOM format gets 0.dp sides and 0.dp top; a BIG
            // template with another format gets 0.dp sides and 48.dp top; any other size gets
            // horizontalPadding sides and 0.dp top. Only the two game components take this top
            // offset, because freeComponent is given no paddingTop.
            val bigEventOffset = if (uiModel.format != EventFormat.CUSTOM && uiModel.eventTemplateUIModel.size == BannerSize.BIG) 48.dp else 0.dp

            // When a game is present, the null check here lets the long-press lambdas below read
            // uiModel.game fields without a null assertion.
            if (uiModel.game == null) {
                freeComponent(
                    modifier = modifier.padding(horizontal = paddingValue),
                    uiModel = uiModel,
                    timeCellsUIModel = remainingTimeCells(uiModel),
                    player = videoItem(uiModel.uuid),
                    mediaSourceFactory = mediaSourceFactory,
                    goToRoute = { onBannerClick(uiModel, ClickType.ROUTE) }
                )
            } else {
                // Only RTG and InstantGame are handled. Both branches pass the same arguments and
                // differ only in the component they call.
                when (uiModel.type) {
                    BannerGameType.RTG -> {
                        // videoItem is looked up by the model's uuid, so each event gets the
                        // player that the caller maps to that uuid.
                        rtgComponent(
                            modifier = modifier.padding(horizontal = paddingValue),
                            uiModel = uiModel,
                            paddingTop = bigEventOffset,
                            timeCellsUIModel = remainingTimeCells(uiModel),
                            player = videoItem(uiModel.uuid),
                            mediaSourceFactory = mediaSourceFactory,
                            goToRoute = { onBannerClick(uiModel, ClickType.ROUTE) },
                            onLongPress = {
                                onTileLongClick(uiModel.game.gameType, uiModel.game.gameCode, uiModel.game.offerCode)
                            }
                        )
                    }

                    // The long press forwards the nested game's type, code and offer code, not
                    // fields of the event model itself.
                    BannerGameType.InstantGame -> {
                        instantGameComponent(
                            modifier = modifier.padding(horizontal = paddingValue),
                            uiModel = uiModel,
                            paddingTop = bigEventOffset,
                            timeCellsUIModel = remainingTimeCells(uiModel),
                            player = videoItem(uiModel.uuid),
                            mediaSourceFactory = mediaSourceFactory,
                            goToRoute = { onBannerClick(uiModel, ClickType.ROUTE) },
                            onLongPress = {
                                onTileLongClick(uiModel.game.gameType, uiModel.game.gameCode, uiModel.game.offerCode)
                            }
                        )
                    }
                }
            }
        }

        is BannerObteVikUIModel -> {
            // jackpotValue is forwarded as given, including its default of null.
            BannerObteVikComponent(
                modifier = modifier.padding(horizontal = horizontalPadding),
                uiModel = uiModel,
                jackpotValue = jackpotValue,
                onClick = { onBannerClick(uiModel, ClickType.ROUTE) }
            )
        }

        is CarouselUIModel -> {
            when (uiModel.format) {
                // This is the only branch that leaves the sides of the modifier unpadded. It adds
                // 8.dp at the top and hands horizontalPadding to PromotedCarousel as a parameter.
                CarouselFormat.PROMOTED_HORIZONTAL -> {
                    PromotedCarousel(
                        modifier = modifier.padding(top = 8.dp),
                        carouselUIModel = uiModel,
                        onTileClick = onTileClick,
                        onTileLongClick = { gameType, gameCode, offerCode ->
                            onTileLongClick(gameType, gameCode, offerCode)
                        },
                        horizontalPadding = horizontalPadding
                    )
                }

                // In the vertical grid, horizontalPadding goes on the modifier as in the banner
                // branches. The long-click lambda forwards its three arguments unchanged.
                CarouselFormat.PROMOTED_GRID_VERTICAL -> {
                    PromotedGridVerticalCarouselComponent(
                        modifier = modifier.padding(horizontal = horizontalPadding),
                        carouselUIModel = uiModel,
                        onTileClick = onTileClick,
                        onTileLongClick = { gameType, gameCode, offerCode ->
                            onTileLongClick(gameType, gameCode, offerCode)
                        }
                    )
                }
            }
        }

        is BannerGameUIModel -> {
            // Here gameType, gameCode and offerCode are read directly from the model, unlike event
            // banners, which read them from the nested game.
            when (uiModel.type) {
                BannerGameType.InstantGame -> {
                    showInstantGameComponent(
                        modifier = modifier.padding(horizontal = horizontalPadding),
                        uiModel = uiModel.copy(
                            countdownUIModel = uiModel.countdownUIModel?.run { copy(remainingTime = remainingTime(this)) }
                        ),
                        onClick = { onBannerClick(uiModel, ClickType.ROUTE) },
                        onLongClick = { onTileLongClick(uiModel.gameType, uiModel.gameCode, uiModel.offerCode) }
                    )
                }

                // This branch uses the same countdown copy and click wiring as the InstantGame
                // branch above; only the component differs.
                BannerGameType.RTG -> {
                    showRtgComponent(
                        modifier = modifier.padding(horizontal = horizontalPadding),
                        uiModel = uiModel.copy(
                            countdownUIModel = uiModel.countdownUIModel?.run { copy(remainingTime = remainingTime(this)) }
                        ),
                        onClick = { onBannerClick(uiModel, ClickType.ROUTE) },
                        onLongClick = { onTileLongClick(uiModel.gameType, uiModel.gameCode, uiModel.offerCode) }
                    )
                }
            }
        }

        is BannerQuickFlashUIModel -> {
            // Quick flash banners have one tap target, always reported as ROUTE, and no long
            // press.
            showBannerQuickFlash(
                modifier = modifier.padding(horizontal = horizontalPadding),
                uiModel = uiModel.copy(
                    countdownUIModel = uiModel.countdownUIModel?.run { copy(remainingTime = remainingTime(this)) }
                ),
                onClick = { onBannerClick(uiModel, ClickType.ROUTE) }
            )
        }
    }
}
