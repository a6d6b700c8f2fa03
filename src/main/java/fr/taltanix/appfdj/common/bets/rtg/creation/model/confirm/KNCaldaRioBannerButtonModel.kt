/*
 * Wraps a Drupal action as a banner button: the label is the action's value, and the route is
 * converted to a CaldaRio routing on every read.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm

import fr.taltanix.appfdj.common.bets.rtg.creation.data.mapper.toCaldaRioRouting
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.confirm.KNCaldaRioAction
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalActionProxy
import fr.taltanix.appfdj.common.models.core.KNGameBannerButtonModelProtocol

class KNCaldaRioBannerButtonModel(
    private val action:KNDrupalActionProxy
) : KNGameBannerButtonModelProtocol {
    override val gameBannerButtonValue:String
        get() {
            return action.value
        }
    override val gameBannerActionRoute:KNCaldaRioAction.KNRouting?
        get() {
            return action.route.toCaldaRioRouting()
        }
}
