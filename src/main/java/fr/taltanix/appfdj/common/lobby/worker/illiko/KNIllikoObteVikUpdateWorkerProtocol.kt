/*
 * Declares a single callback that receives a new jackpot amount.
 */
package fr.taltanix.appfdj.common.lobby.worker.illiko

interface KNIllikoObteVikUpdateWorkerProtocol {

    fun updateObteVik(amount: Float)
}
