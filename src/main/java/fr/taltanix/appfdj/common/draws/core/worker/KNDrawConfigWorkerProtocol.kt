package fr.taltanix.appfdj.common.draws.core.worker

import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNDrawApiProxy

/**
 * Protocole du worker de récupération des informations de configuration du tirage depuis le catalogue.
 */
interface KNDrawConfigWorkerProtocol {

    /**
     * Les configurations d'API du catalog draw
     */
    val drawApiConfig: KNDrawApiProxy
}
