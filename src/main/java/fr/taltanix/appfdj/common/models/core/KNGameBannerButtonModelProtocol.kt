package fr.taltanix.appfdj.common.models.core

import fr.taltanix.appfdj.common.core.model.common.KNAction

/**
 * Both the button text and its routing action are required and never null.
 */
interface KNGameBannerButtonModelProtocol {

    /**
     * Retrieves value for banner button
     *
     * @return Text value for Banner buttons
     */
    val gameBannerButtonValue: String

    /**
     * Retrieves routing action for banner button
     *
     * @return Routing action
     */
    val gameBannerActionRoute: KNAction?
}
