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
import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNBetRecapOptionModelProtocol
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import ui.resources.StringResources

class BetRecapMapper(
    private val betGridMapper: BetGridLabelFactory
) {

    /**
     * Returns null when the options are null or empty, when the new-option flag is off, or when
     * the game is not LOTO, EUROMILLIONS or KENO.
     */
    fun buildRecapOptions(
        gameType: RenroVan,
        newOptionEnabled: Boolean,
        knOptions: List<KNBetRecapOptionModelProtocol>?,
    ): GridOptionsUIModel? =
        if (!knOptions.isNullOrEmpty() && newOptionEnabled) when (gameType) {
            // Items keep the input order, and each position label comes from the item's zero-based
            // index in knOptions.
            RenroVan.LOTO,
            RenroVan.EUROMILLIONS,
            RenroVan.KENO -> GridOptionsUIModel(
                hint = gameType.getHintLabel(),
                color = gameType.getGameTheme(),
                padding = gameType.getOptionalMarginRes(),
                info = gameType.getInfoLabel(),
                options = knOptions.mapIndexed { index, option ->
                    OptionItemUIModel(
                        enable = option.isBetPreparationOptionSelected,
                        position = betGridMapper.createPositionLabel(index),
                        price = TextUIModel.Res.FormattedRes(
                            StringResources.optionAmountFormat,
                            betGridMapper.formatAmount(
                                option.betPreparationOptionDrawAmount
                            )
                        ),
                        gameConfig = gameType.getGameConfig(),
                        color = gameType.getGameTheme()
                    )
                }
            )

            else -> null
        } else null
}
