package fr.taltanix.appfdj.common.bets.rtg.creation.worker

/**
 * Implemented by the internal KNRenvaVexApiWorker and injected into KNRenvaVexWorker.
 */
interface KNRenvaVexApiWorkerProtocol {
}
