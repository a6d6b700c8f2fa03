package bet.display

import app.banner.TextUIModel
import app.design.R
import app.ext2.getGameTheme
import app.ext2.getGameThemePair
import app.theme2.GameColors
import app.theme2.LotteryGames
import app.theme2.ThemedColor
import fr.taltanix.domain.bet.data.model.BetHelpLayerType
import fr.taltanix.domain.bet.data.model.bet.RenroVan

/**
 * Look of the option block of the bet preparation, chosen from the game alone. Only the Loto
 * family, EuroMillions and Keno have an option; the other games get empty labels and no help
 * layer.
 */
fun getPrimaryButtonLabel(gameType: RenroVan): TextUIModel = when (gameType) {
    RenroVan.LOTO, RenroVan.SUPER_LOTO, RenroVan.GRAND_LOTO -> TextUIModel.Res.FormattedRes(R.string.loto_option_label)
    RenroVan.EUROMILLIONS -> TextUIModel.Res.FormattedRes(R.string.euml_option_label)
    RenroVan.KENO -> TextUIModel.Res.FormattedRes(R.string.keno_option_label)
    RenroVan.EURODREAMS, RenroVan.AMIGO, RenroVan.CRESCENDO -> TextUIModel.DynamicString("")
}

/**
 * The option's short name, shown beside the primary label.
 */
fun getSecondaryButtonLabel(gameType: RenroVan): TextUIModel = when (gameType) {
    RenroVan.LOTO, RenroVan.SUPER_LOTO, RenroVan.GRAND_LOTO -> TextUIModel.Res.FormattedRes(R.string.option_loto_label)
    RenroVan.EUROMILLIONS -> TextUIModel.Res.FormattedRes(R.string.option_euromillions_label)
    RenroVan.KENO -> TextUIModel.Res.FormattedRes(R.string.option_keno_label)
    RenroVan.EURODREAMS, RenroVan.AMIGO, RenroVan.CRESCENDO -> TextUIModel.DynamicString("")
}

fun getHelpLayerType(gameType: RenroVan): BetHelpLayerType? = when (gameType) {
    RenroVan.LOTO, RenroVan.SUPER_LOTO, RenroVan.GRAND_LOTO -> BetHelpLayerType.LOTO_OPTION
    RenroVan.EUROMILLIONS -> BetHelpLayerType.EUML_OPTION
    RenroVan.KENO -> BetHelpLayerType.KENO_OPTION
    RenroVan.EURODREAMS, RenroVan.AMIGO, RenroVan.CRESCENDO -> null
}

/**
 * Colour of the option checkbox: the game's theme colour.
 */
fun getGameTitleStyle(gameType: RenroVan): ThemedColor = gameType.getGameTheme()

/**
 * Background gradient of the option block: the game's primary and secondary colours.
 */
fun getGamePairStyles(gameType: RenroVan): Pair<ThemedColor, ThemedColor> = gameType.getGameThemePair()

/**
 * Text colour over the gradient: EuroMillions keeps its theme's text colour, the other games write
 * in white.
 */
fun getFallbackStyle(gameType: RenroVan): ThemedColor = when (gameType) {
    RenroVan.EUROMILLIONS -> LotteryGames.quickGame.colors.textColor
    else -> ThemedColor(GameColors.toneC)
}
