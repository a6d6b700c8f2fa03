package contract

import app.ui.contract.SearchNavigator
import dalderel.InfoCardWrapper
import fr.taltanix.appfdj.common.core.data.game.KNGameCategoryTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.apps.maitre.dalderel.model.BannerDaldeRelModel
import fr.taltanix.apps.maitre.dalderel.model.InfoModel
import fr.taltanix.apps.maitre.dalderel.model.LegalsModel
import fr.taltanix.apps.maitre.dalderel.model.SliderModel
import fr.taltanix.apps.maitre.dalderel.model.VideoReplayModel
import fr.taltanix.apps.maitre.tiles.carousel.models.Sticker
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.apps.maitre.ui.base.model.PlayModel

/**
 * The game sheet screen as its view model drives it: loading and content states, each section of
 * the sheet, errors, and the navigator that redirections go through.
 */
interface GameSheetView {

    /** Navigator used for the redirections the sheet emits. */
    val headerController: SearchNavigator

    /** Loading: the content is hidden while the placeholder runs. */
    fun hideContent()

    /** Leaves the loading state before content or an error is shown. */
    fun showContent()

    fun applyGameTheme(gameType: KNGameTypeEnum, gameCategory: KNGameCategoryTypeEnum?)

    fun bindBanner(model: BannerDaldeRelModel)

    fun bindSticker(model: Sticker?)

    fun setName(text: String?)

    fun setSubName(text: String?)

    fun setInfos(models: List<InfoModel>)

    fun updateInfoCard(models: List<InfoCardWrapper>)

    fun setDescriptionH1(text: String?)

    fun setDescriptionH2(text: String?)

    fun setDescriptionH3(text: String?)

    fun setDescription(text: String?)

    fun setSliders(models: List<SliderModel>)

    fun bindLegals(model: LegalsModel?)

    fun bindPlayButton(model: PlayModel?)

    fun bindVideoReplay(model: VideoReplayModel?)

    fun showError(model: ErrorModel)
}
