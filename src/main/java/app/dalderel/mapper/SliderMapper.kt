/*
 * Maps media entries to slider items. Images keep their uri, videos become YouTube items keyed by
 * video id, and rule media are dropped.
 */
package app.dalderel.mapper

import fr.taltanix.appfdj.common.core.model.common.KNMediaModelProtocol
import fr.taltanix.appfdj.common.core.utils.KNYouTubeHelper
import fr.taltanix.apps.maitre.dalderel.model.SliderModel
import fr.taltanix.appfdj.common.core.model.common.KNMediaTypeEnum

internal fun KNMediaModelProtocol.toSliderModel(): SliderModel? {
    return when (type) {
        KNMediaTypeEnum.IMAGE -> SliderModel.Image(uri)
        KNMediaTypeEnum.VIDEO -> {
            // A video uri from which KNYouTubeHelper gets no id gives null, and toSliderModels
            // leaves it out.
            KNYouTubeHelper().getVideoId(uri)?.let { SliderModel.Youtube(it) }
        }

        KNMediaTypeEnum.RULE -> null
    }
}

internal fun List<KNMediaModelProtocol>.toSliderModels(): List<SliderModel> =
    mapNotNull { it.toSliderModel() }
