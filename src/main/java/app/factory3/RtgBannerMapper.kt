package app.factory3

import android.content.Context
import app.banner.BannerGameUIModel
import app.countdown.CountdownTimerUIModel
import app.ext2.toTextColorValue
import app.game.model.InstantGame
import app.home.mapper.LegalMentionsTextMapper
import app.home.mapper.StakeModelMapper
import bet.detail.model.BannerRegularTrackingData
import app.bet.convert.RenroVanMapper
import countdown.mapper.CountdownMapper
import postregistration.model.PostRegistrationGame as GameWrapper
import jackpot.ui.JackpotFullRtgUiMapper
import postregistration2.PostRegistrationUIStateModel
import java.time.OffsetDateTime

class RtgBannerMapper(
    private val context: Context,
    private val countdownMapper: CountdownMapper,
    private val jackpotFullRTGUIModelMapper: JackpotFullRtgUiMapper,
    private val legalMentionsMapper: LegalMentionsTextMapper,
    private val stakeModelMapper: StakeModelMapper,
) {

    fun mapToUiModel(wrapper: GameWrapper): PostRegistrationUIStateModel = PostRegistrationUIStateModel(
        game = wrapper.toBannerModel(),
        gameDate = wrapper.game.date,
        legalMentions = legalMentionsMapper.joinLegalMentions(wrapper.game.legalNotice),
    )

    fun formatCountdown(endDate: OffsetDateTime): CountdownTimerUIModel = countdownMapper.buildCountdownState(
        message = null,
        expiredText = null,
        time = endDate,
    )

    private fun GameWrapper.toBannerModel(): BannerGameUIModel {
        // A missing name becomes an empty string before it is turned into a text color.
        val gameName = game.name.orEmpty().toTextColorValue()
        val gameType = RenroVanMapper.map(game.gameType)

        // The jackpot model is built only when the game type maps to a known bet game type and the
        // prize is an RTG game, otherwise it is null. A non-RTG additional prize becomes null.
        val rtgPrize = game.prize as? InstantGame.RtgGame
        val jackpot = if (gameType != null && rtgPrize != null) {
            jackpotFullRTGUIModelMapper.buildGameModel(
                gameType = gameType,
                time = game.date,
                prize = rtgPrize,
                additionalPrize = game.additionalPrize as? InstantGame.RtgGame,
            )
        } else null

        // Countdown and stake are null when the draw date or stake amount is missing. The slice
        // name is always empty.
        return BannerGameUIModel(
            gameName = gameName,
            gameType = game.gameType,
            gameCode = game.gameCode,
            offerCode = game.offerCode,
            backgroundUrl = game.background,
            logoUrl = game.logo,
            jackpot = jackpot,
            countdownUIModel = game.date?.let { formatCountdown(endDate = it) },
            stake = game.bet?.amount?.let { stakeModelMapper.toStake(amount = it) },
            sliceName = "",
            trackingData = BannerRegularTrackingData(sliceName = "", gameName = game.name),
        )
    }
}
