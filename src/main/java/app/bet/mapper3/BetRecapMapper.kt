/*
 * Turns a bet recap protocol into display models: code lists, grid titles and the option list. The
 * top-level extensions read the recap directly. BetRecapMapper builds the option list, using
 * BetGridLabelFactory for position labels and amount formatting, and using per-game resources for
 * colors and texts. The option list depends on a feature flag passed in by the caller and on the
 * game type.
 */
package app.bet.mapper3

import app.banner.TextUIModel
import app.bet.mapper.BetGridLabelFactory
import app.ext2.getGameTheme
import app.options.GridOptionsUIModel
import app.options.OptionItemUIModel
import bet.display.getGameConfig
import bet.display.getHintLabel
import bet.display.getInfoLabel
import bet.display.getOptionalMarginRes
import bets.mapper.toRecapCodesModels
import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNBetRecapModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNBetRecapOptionModelProtocol
import fr.taltanix.apps.maitre.bet.model.GridTitleModel
import fr.taltanix.apps.maitre.ui.base.model.CodesModel
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import ui.resources.StringResources

fun KNBetRecapModelProtocol.toCodesModels(): List<CodesModel>? {
    // listOfNotNull drops whichever of the two code sets is null, so an empty list reaches
    // toRecapCodesModels when both are absent.
    return listOfNotNull(betRecapMyMillionCodes, betRecapRaffleCodes).toRecapCodesModels()
}

fun KNBetRecapModelProtocol.toMultichancesGridTitle(): GridTitleModel? {
    // The result is null when the multichances mention is absent; otherwise its title and value
    // become the grid title.
    return betRecapMultichancesGridsMention?.let {
        GridTitleModel(
            it.labelTitle,
            it.labelValue
        )
    }
}

fun KNBetRecapModelProtocol.toGridTitle(): GridTitleModel {
    return GridTitleModel(betRecapTitle, betRecapGridsMention)
}

class BetRecapMapper(
    private val betGridMapper: BetGridLabelFactory
) {

    fun buildRecapOptions(
        gameType: RenroVan,
        newOptionEnabled: Boolean,
        knOptions: List<KNBetRecapOptionModelProtocol>?,
    ): GridOptionsUIModel? =
        if (!knOptions.isNullOrEmpty() && newOptionEnabled) when (gameType) {
            RenroVan.LOTO,
            RenroVan.EUROMILLIONS,
            RenroVan.KENO -> GridOptionsUIModel(
                title = gameType.getHintLabel(),
                titleColor = gameType.getGameTheme(),
                titleIconRes = gameType.getOptionalMarginRes(),
                text = gameType.getInfoLabel(),
                gridOptions = knOptions.mapIndexed { index, option ->
                    OptionItemUIModel(
                        isOn = option.isBetPreparationOptionSelected,
                        title = betGridMapper.createPositionLabel(index),
                        text = TextUIModel.Res.FormattedRes(
                            StringResources.optionAmountFormat,
                            betGridMapper.formatAmount(
                                option.betPreparationOptionDrawAmount.toLong()
                            )
                        ),
                        strokeColor = gameType.getGameConfig(),
                        color = gameType.getGameTheme()
                    )
                }
            )

            else -> null
        } else null
}
