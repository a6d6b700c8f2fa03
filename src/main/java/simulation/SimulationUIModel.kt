/*
 * Simulation screen model with a header of any TitleHolder type, grids, a sticky footer and
 * optional banner text.
 */
package simulation

import app.banner.BannerTextUIModel
import app.banner.TitleHolder
import app.grid.model.GridsUIModel
import bet.ui.model.StickyFooterUiModel

data class SimulationUIModel<T : TitleHolder>(
    val header: T,
    val grids: GridsUIModel,
    val footer: StickyFooterUiModel,
    val bannerTextUIModel: BannerTextUIModel?
)
