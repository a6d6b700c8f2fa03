package fr.taltanix.appfdj.common.models.core

import fr.taltanix.appfdj.common.core.model.common.KNAction
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalFormatBannerTypeEnum

interface KNGameClassicBannerModelProtocol : KNGameBannerModelProtocol {
    val gameBannerBackgroundUri: String?
    /**
     * The background, button, action route and countdown are optional; the format is required.
     */
    val gameBannerButton: KNGameBannerButtonModelProtocol?
    val gameBannerFormat: KNDrupalFormatBannerTypeEnum
    val gameBannerActionRoute: KNAction?
    val gameBannerCountDown: KNGameCountDownModelProtocol?
}
