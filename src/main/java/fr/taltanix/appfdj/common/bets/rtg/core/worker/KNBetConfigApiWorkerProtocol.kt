package fr.taltanix.appfdj.common.bets.rtg.core.worker

/**
 * Protocole d'un worker qui interragit avec l'API pour fournir la configuration des paris
 */
/* RTG */ internal interface KNBetConfigApiWorkerProtocol {
}
