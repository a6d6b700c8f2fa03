/*
 * Maps any BannerEventUIModel to no time cells by always returning null.
 */
package postregistration.banner

import app.banner.BannerEventUIModel
import app.banner.TimeCellsUIModel

internal object NullCountdownMapper : (BannerEventUIModel) -> TimeCellsUIModel? {
    override fun invoke(it: BannerEventUIModel) = null
}
