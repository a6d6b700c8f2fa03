/*
 * Converts an event banner slice into an event UI model: a visual template with countdown, button
 * colors and media type, plus an optional game section. toBannerEvent picks the game category and
 * a default uuid. mapBannerEvent parses the countdown colors and assembles the model.
 * mapEventContent builds the template from those colors. Timers, jackpots, stakes, stickers and
 * tracking are mapped by the injected mappers.
 */
package app.banner.mapper

import app.banner.BannerEventGameUIModel
import app.banner.BannerEventUIModel
import app.banner.EventFormat
import app.banner.EventTemplateUIModel
import app.banner.GameType
import app.banner.BannerSize
import app.banner.MediaType
import app.ext2.getBannerLabel
import app.ext2.getBannerTheme
import app.ext2.parseColorOrDefault
import app.ext2.bannerFormat
import app.ext2.toTextColorValue
import app.home.mapper.StakeModelMapper
import app.home.mapper.StickerModelMapper
import androidx.compose.ui.graphics.Color
import app.theme2.GameColors
import app.theme2.ThemedColor
import banner2.BackgroundType
import banner2.BannerSlice
import banner2.GameType as GameKind
import jackpot.ui.JackpotGameUiMapper
import countdown.mapper.TimeCellMapper
import java.util.UUID

class BannerEventMapper(
    private val eventCountdownTimerMapper: TimeCellMapper,
    private val jackpotUIModelMapper: JackpotGameUiMapper,
    private val stakeModelMapper: StakeModelMapper,
    private val stickerModelMapper: StickerModelMapper,
    private val bannerTrackingDataMapper: BannerTrackingDataMapper,
) {

    /**
     * displayJackpotDate is true only when the slice has no countdown. Tracking data gets the
     * slice's game and variation, and a present variation alone makes it variation tracking data.
     */
    private fun mapBannerEvent(
        index: Int,
        bannerEvent: BannerSlice.ActionBannerSlice.EventSlice,
        type: GameType,
        allowBannerEventFullWidth: Boolean,
        uuid: String
    ): BannerEventUIModel {
        // The countdown colors are parsed once here. The timer model and messageColor
        // receive the same values, so they always match.
        val format = bannerEvent.gameContentType.bannerFormat()
        // For a CUSTOM format the game section keeps stake, sticker, game type and codes, but its
        // jackpot, logo and category logo become null.
        val isCustomBanner = format == EventFormat.CUSTOM
        return BannerEventUIModel(
            uuid = uuid,
            type = type,
            format = format,
            eventTemplateUIModel = mapEventContent(
                index = index,
                bannerEvent = bannerEvent,
                countDownBackgroundColor = bannerEvent.countdown?.timerColor.parseColorOrDefault(
                    defaultColor = GameColors.toneC
                ),
                countDownTextColor = bannerEvent.countdown?.textColor.parseColorOrDefault(
                    defaultColor = GameColors.toneE2
                ),
                allowBannerEventFullWidth = allowBannerEventFullWidth,
            ),
            game = bannerEvent.game?.let {
                // Built only when the slice has a game. With no game the whole game field is null,
                // not an empty model.
                BannerEventGameUIModel(
                    jackpotUIModel = bannerEvent.game?.takeIf { !isCustomBanner }?.let { jackpotUIModelMapper.toUiModel(it) },
                    logoUri = if (!isCustomBanner) it.logo else null,
                    categoryLogoUrl = if (!isCustomBanner) it.categoryLogoUri else null,
                    stake = it.bet?.amount?.let { stakeModelMapper.toStake(it) },
                    sticker = it.sticker?.let {stickerModelMapper.mapSticker(it) },
                    gameType = it.gameType,
                    gameCode = it.gameCode,
                    offerCode = it.offerCode
                )
            },
            displayJackpotDate = bannerEvent.countdown == null,
            route = bannerEvent.route,
            sliceName = bannerEvent.sliceName,
            trackingData = bannerTrackingDataMapper.buildSlice(bannerEvent.sliceName, bannerEvent.game, bannerEvent.variationTrackingData)
        )
    }

    /**
     * Button colors take different defaults per theme variant: toneI2/toneQ0 for the background
     * and toneZ2/toneU2 for the text. When the action is null, each color call receives null
     * together with its default.
     */
    private fun mapEventContent(
        index: Int,
        bannerEvent: BannerSlice.ActionBannerSlice.EventSlice,
        countDownBackgroundColor: Color,
        countDownTextColor: Color,
        allowBannerEventFullWidth: Boolean
    ): EventTemplateUIModel {
        // Only the first item can be BIG, and only when full width is allowed. Index 0 with the
        // flag gives BIG; index 1 with the flag, or index 0 without it, gives NORMAL.
        val format = if (allowBannerEventFullWidth && index == 0) BannerSize.BIG else BannerSize.NORMAL
        return EventTemplateUIModel(
            size = format,
            backgroundUrl = bannerEvent.getBannerLabel(),
            countdownTimer = bannerEvent.countdown?.let {
                eventCountdownTimerMapper.createCountdownModel(
                    countDownBackgroundColor,
                    countDownTextColor,
                    it
                )
            },
            buttonText = bannerEvent.action?.value?.toTextColorValue(),
            messageColor = ThemedColor(countDownBackgroundColor),
            buttonBackgroundColor = ThemedColor(
                bannerEvent.action?.backgroundColor.parseColorOrDefault(GameColors.toneI2),
                bannerEvent.action?.backgroundColor.parseColorOrDefault(GameColors.toneQ0),
            ),
            buttonTextColor = ThemedColor(
                bannerEvent.action?.textColor.parseColorOrDefault(GameColors.toneZ2),
                bannerEvent.action?.textColor.parseColorOrDefault(GameColors.toneU2)
            ),
            backgroundType = when(bannerEvent.getBannerTheme()) {
                // As an expression this when must cover every theme value, so a new background
                // type needs a branch here. A null theme maps to PLACE_HOLDER, which pairs with
                // placeHolderColor from defaultBackgroundColor.
                BackgroundType.IMAGE -> MediaType.IMAGE
                BackgroundType.VIDEO -> MediaType.VIDEO
                null -> MediaType.PLACE_HOLDER
            },
            placeHolderColor = ThemedColor(
                bannerEvent.defaultBackgroundColor.parseColorOrDefault(
                    defaultColor = GameColors.toneP0
                )
            )
        )
    }

    /**
     * Each call without a uuid gets a fresh random one, so mapping the same slice twice gives two
     * different uuids. Full width defaults to off, which makes every template NORMAL.
     */
    fun toBannerEvent(
        index: Int,
        bannerEvent: BannerSlice.ActionBannerSlice.EventSlice,
        uuid: String = UUID.randomUUID().toString(),
        allowBannerEventFullWidth: Boolean = false,
    ): BannerEventUIModel {
        return mapBannerEvent(
            index = index,
            bannerEvent = bannerEvent,
            type = when (bannerEvent.game?.gameType) {
                // ILLIKO and BINGO become InstantGame. Every other game type, and a slice with no
                // game at all, becomes RTG.
                GameKind.ILLIKO, GameKind.BINGO -> app.banner.GameType.InstantGame
                else -> app.banner.GameType.RTG
            },
            allowBannerEventFullWidth = allowBannerEventFullWidth,
            uuid = uuid
        )
    }
}
