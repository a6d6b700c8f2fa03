package fr.taltanix.appfdj.common.bets.rtg.creation.worker

/**
 * Implemented by the internal KNRenvaVexWorker, so outside the module only this type is
 * visible.
 */
interface KNRenvaVexWorkerProtocol {
}
