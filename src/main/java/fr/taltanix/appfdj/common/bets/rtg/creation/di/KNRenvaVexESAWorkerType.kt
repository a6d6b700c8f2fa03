package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.worker.esa.KNRenvaVexESAWorker
import org.kodein.type.TypeReference

/**
 * Subclassing TypeReference lets Kodein recover KNRenvaVexESAWorker's type at runtime.
 */
class KNRenvaVexESAWorkerType : TypeReference<KNRenvaVexESAWorker>()
