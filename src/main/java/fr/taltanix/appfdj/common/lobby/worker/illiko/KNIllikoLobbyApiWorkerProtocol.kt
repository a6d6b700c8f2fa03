package fr.taltanix.appfdj.common.lobby.worker.illiko

import fr.taltanix.appfdj.common.lobby.data.api.illiko.KNObteVik2023

interface KNIllikoLobbyApiWorkerProtocol {
    /**
     * Throws KNIllikoLobbyObteVikException when the response status is not 2xx.
     */
    suspend fun fetchObteVik2023(): List<KNObteVik2023>
}
