package fr.taltanix.appfdj.common.models.core

import fr.taltanix.appfdj.common.core.model.common.KNAction
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalFormatBannerTypeEnum

interface KNGameClassicBannerModelProtocol : KNGameBannerModelProtocol {
    val gameBannerBackgroundUri: String
    /**
     * The button and countdown are optional; the background, format and action route are required.
     */
    val gameBannerButton: KNGameBannerButtonModelProtocol?
    val gameBannerFormat: KNDrupalFormatBannerTypeEnum
    val gameBannerActionRoute: KNAction
    val gameBannerCountDown: KNGameCountDownModelProtocol?
}
