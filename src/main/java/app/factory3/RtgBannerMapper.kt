package app.factory3

import android.content.Context
import app.banner.BannerGameUIModel
import app.countdown.CountdownTimerUIModel
import app.ext2.toTextColorValue
import app.winnings3.Prize
import app.home.mapper.LegalMentionsTextMapper
import app.home.mapper.StakeModelMapper
import bet.detail.model.BannerRegularTrackingData
import bettype.mapToBetGameType
import countdown.mapper.CountdownMapper
import designsystem.R
import gamedata.GameWrapper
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
        endDate = wrapper.bet.endDate,
        legalMentions = legalMentionsMapper.joinLegalMentions(wrapper.bet.legalMentions),
    )

    fun formatCountdown(endDate: OffsetDateTime): CountdownTimerUIModel = countdownMapper.buildCountdownState(
        countdownUnitDays = context.getString(R.string.countdown_unit_days),
        countdownSeparator = context.getString(R.string.countdown_separator),
        endDate = endDate,
    )

    private fun GameWrapper.toBannerModel(): BannerGameUIModel {
        // A missing label becomes an empty string before it is turned into a text color.
        val typeColor = bet.label.orEmpty().toTextColorValue()
        val gameType = bet.gameType.mapToBetGameType()

        // The jackpot model is built only when the game type maps to a known bet game type. The
        // prize uses a plain cast, so any prize other than Prize.RTG throws here, while a non-RTG
        // prizeInfo becomes null.
        val jackpot = if (gameType != null) {
            jackpotFullRTGUIModelMapper.buildGameModel(
                gameType = gameType,
                endDate = bet.endDate,
                prize = bet.prize as Prize.RTG,
                prizeInfo = bet.prizeInfo as? Prize.RTG,
            )
        } else null

        // Countdown and stake are null when the end date or stake amount is missing. Label,
        // description and tracking label are always empty.
        return BannerGameUIModel(
            typeColor = typeColor,
            gameType = bet.gameType,
            title = bet.title,
            subtitle = bet.subtitle,
            backgroundUrl = bet.backgroundUrl,
            logoUrl = bet.logoUrl,
            jackpotGame = jackpot,
            countdown = bet.endDate?.let { formatCountdown(endDate = it) },
            stake = bet.stake?.amount?.let { stakeModelMapper.toStake(amount = it.toLong()) },
            label = "",
            description = "",
            tracking = BannerRegularTrackingData(gameLabel = ""),
        )
    }
}
