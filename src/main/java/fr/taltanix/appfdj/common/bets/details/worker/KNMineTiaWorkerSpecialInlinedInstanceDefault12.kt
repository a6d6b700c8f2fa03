/*
 * Kodein type token for KNAccountWorkerProtocol, whose generic argument stays readable at runtime
 * through the TypeReference superclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.details.worker

import fr.taltanix.appfdj.common.account.core.worker.KNAccountWorkerProtocol

import org.kodein.type.TypeReference

class KNMineTiaWorkerSpecialInlinedInstanceDefault12 :
    TypeReference<KNAccountWorkerProtocol>()
