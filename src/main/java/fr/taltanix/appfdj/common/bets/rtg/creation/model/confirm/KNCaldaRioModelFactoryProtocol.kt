/*
 * Builds a KNCaldaRioModelProtocol from a KNCaldaRioProxyWrapper holding bet data and the
 * KNGameProxy of its game.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm

import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNCaldaRioProxyWrapper
import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy

interface KNCaldaRioModelFactoryProtocol {
    //Methods
    fun getCaldaRio(
        betWrapper: KNCaldaRioProxyWrapper,
        game: KNGameProxy
    ): KNCaldaRioModelProtocol
}
