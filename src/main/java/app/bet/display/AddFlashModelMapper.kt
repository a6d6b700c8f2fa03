package app.bet.display

import app.banner.LoadingState
import app.banner.TextUIModel
import app.ext2.getGameTheme
import app.theme2.GameColors
import app.theme2.ThemedColor
import bet.R
import bet.ui.model.AddFlashUIModel
import fr.taltanix.domain.bet.data.model.bet.RenroVan

/**
 * Builds the recap's add-flash block in the colours of the game: whether the block is shown at all
 * is decided by the caller.
 */
class AddFlashModelMapper {

    fun toUIModel(gameType: RenroVan): AddFlashUIModel = AddFlashUIModel(
        title = TextUIModel.Res.FormattedRes(R.string.recap_add_flash_title),
        addFlashButton = LoadingState.TextIconState.Activation(
            text = TextUIModel.Res.FormattedRes(R.string.recap_add_flash_button),
            leftIconRes = R.drawable.ic_add_flash,
            backgroundColor = gameType.getGameTheme(),
            primaryColor = ThemedColor(GameColors.toneC, null),
        ),
        backgroundColor = gameType.getGameTheme(),
        animationResId = R.raw.add_flash_animation,
    )
}
