package bet.display

import app.banner.TextUIModel
import app.design.R
import app.ext2.getGameThemePair
import app.theme2.ThemedColor
import fr.taltanix.domain.bet.data.model.bet.RenroVan

/**
 * Look of the option block of the bet recap, chosen from the game alone. Only the Loto family,
 * EuroMillions and Keno have an option; the other games get no title, text or icon.
 */
fun RenroVan.getHintLabel(): TextUIModel? = when (this) {
    RenroVan.LOTO, RenroVan.SUPER_LOTO, RenroVan.GRAND_LOTO -> TextUIModel.Res.FormattedRes(R.string.loto_option_label)
    RenroVan.EUROMILLIONS -> TextUIModel.Res.FormattedRes(R.string.euml_option_label)
    RenroVan.KENO -> TextUIModel.Res.FormattedRes(R.string.keno_option_label)
    RenroVan.EURODREAMS, RenroVan.AMIGO, RenroVan.CRESCENDO -> null
}

/**
 * The line under the option title: only EuroMillions has a description of its option.
 */
fun RenroVan.getInfoLabel(): TextUIModel? = when (this) {
    RenroVan.EUROMILLIONS -> TextUIModel.Res.FormattedRes(R.string.option_euromillions_description)
    RenroVan.LOTO, RenroVan.SUPER_LOTO, RenroVan.GRAND_LOTO, RenroVan.KENO,
    RenroVan.EURODREAMS, RenroVan.AMIGO, RenroVan.CRESCENDO -> null
}

/**
 * Drawable shown beside the option title, or null for a game without option.
 */
fun RenroVan.getOptionalMarginRes(): Int? = when (this) {
    RenroVan.LOTO, RenroVan.SUPER_LOTO, RenroVan.GRAND_LOTO -> R.drawable.ic_recap_option_loto
    RenroVan.EUROMILLIONS -> R.drawable.ic_recap_option_euml
    RenroVan.KENO -> R.drawable.ic_recap_option_keno
    RenroVan.EURODREAMS, RenroVan.AMIGO, RenroVan.CRESCENDO -> null
}

/**
 * Stroke of a selected option tile: the secondary colour of the game's pair.
 */
fun RenroVan.getGameConfig(): ThemedColor = getGameThemePair().second

/**
 * Background of the add-flash button outside the colour variation: the primary colour of the
 * game's pair.
 */
fun RenroVan.getGameSettings(): ThemedColor = getGameThemePair().first
