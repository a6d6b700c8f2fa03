@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaTrackingWorkerProtocol
import org.kodein.type.TypeReference

/**
 * Visibility [public]
 */
public class KNMineTiaTrackingWorkerProtocolTypeRef4 : TypeReference<KNMineTiaTrackingWorkerProtocol>()
