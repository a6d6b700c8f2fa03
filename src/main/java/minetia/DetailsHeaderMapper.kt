/*
 * Turns a header model into the legacy bet-detail header UI model and builds its progress part
 * from the draws state. toHeaderModel copies the text, button, banner and logos, then passes the
 * three enums to toDrawsStateModel. That method picks a BetProgressUIModel variant by bet type
 * first and state second. The classic in-progress case is handed on to the private count mapper.
 * Progress ends up null in three cases: the header has no draws state, a classic bet is suspended,
 * or a classic in-progress bet has no count.
 */
package minetia

import fr.taltanix.appfdj.common.bets.details.data.proxy.KNMineTiaTypeEnum
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaDrawsStateCountModelProtocol
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaDrawsStateModelProtocol
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaHeaderModelProtocol
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaStateEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import app.game.toLabelResId
import ui.bet.BetDetailHeaderLegacyUIModel
import ui.bet.BetProgressUIModel
import app.banner.ImageSource
import progress.BetProgressColors.PROGRESS_BACKGROUND

/**
 * The three enums are used only by the progress mapper. The header logo string is wrapped as a
 * remote image, while the category logo is passed on unchanged.
 */
fun KNMineTiaHeaderModelProtocol.toHeaderModel(
    detailsState: KNMineTiaStateEnum,
    detailsType: KNMineTiaTypeEnum,
    gameType: KNGameTypeEnum,
) = BetDetailHeaderLegacyUIModel(
    info = mineTiaHeaderDrawInfo,
    subInfo = mineTiaHeaderDrawSubInfo,
    button = mineTiaHeaderDrawDetails,
    progress = mineTiaHeaderDrawsState?.toDrawsStateModel(
        detailsState = detailsState,
        detailsType = detailsType,
        gameType = gameType
    ),
    banner = mineTiaHeaderBanner,
    logo = ImageSource.RemoteImage(mineTiaHeaderLogo),
    categoryLogo = mineTiaHeaderCategoryLogo,
)

/**
 * Both whens cover every enum value, so adding a type or state stops compiling until a branch is
 * added. Every variant carries the draws-state mention and the shared background color.
 */
fun KNMineTiaDrawsStateModelProtocol.toDrawsStateModel(
    detailsState: KNMineTiaStateEnum,
    detailsType: KNMineTiaTypeEnum,
    gameType: KNGameTypeEnum
): BetProgressUIModel? = when (detailsType) {
    KNMineTiaTypeEnum.CLASSIC -> when (detailsState) {
        // Gives null when the count block is missing, so the header shows no progress rather than
        // a partial one.
        KNMineTiaStateEnum.IN_PROGRESS ->
            mineTiaDrawsStateCount?.toDrawsStateCountModel(
                mention = mineTiaDrawsStateMention,
                gameType = gameType
            )

        // The game type gives the progress color through toLabelResId.
        KNMineTiaStateEnum.TERMINATED -> BetProgressUIModel.AboTerminated(
            mention = mineTiaDrawsStateMention,
            progressBackgroundColor = PROGRESS_BACKGROUND,
            progressColor = gameType.toLabelResId()
        )

        KNMineTiaStateEnum.SUSPENDED -> null //doesn't apply to classic Abo
    }
    KNMineTiaTypeEnum.ABO_PLUS -> when (detailsState) {
        KNMineTiaStateEnum.IN_PROGRESS -> BetProgressUIModel.JalvaRelInProgress(
            mention = mineTiaDrawsStateMention,
            progressBackgroundColor = PROGRESS_BACKGROUND,
            progressColor = gameType.toLabelResId()
        )

        // Terminated and suspended ABO_PLUS variants get no progress color, only the background.
        KNMineTiaStateEnum.TERMINATED -> BetProgressUIModel.JalvaRelTerminated(
            mention = mineTiaDrawsStateMention,
            progressBackgroundColor = PROGRESS_BACKGROUND
        )

        KNMineTiaStateEnum.SUSPENDED -> BetProgressUIModel.JalvaRelSuspended(
            mention = mineTiaDrawsStateMention,
            progressBackgroundColor = PROGRESS_BACKGROUND
        )
    }
}

/**
 * The current count is stored as the terminated value. The separator and total counts are copied
 * unchanged.
 */
private fun KNMineTiaDrawsStateCountModelProtocol.toDrawsStateCountModel(
    mention: String,
    gameType: KNGameTypeEnum
) = BetProgressUIModel.AboInProgress(
    mention = mention,
    progressColor = gameType.toLabelResId(),
    progressBackgroundColor = PROGRESS_BACKGROUND,
    separator = mineTiaDrawsCountSeparatorCount,
    terminated = mineTiaDrawsCountCurrentCount,
    total = mineTiaDrawsCountTotalCount
)
