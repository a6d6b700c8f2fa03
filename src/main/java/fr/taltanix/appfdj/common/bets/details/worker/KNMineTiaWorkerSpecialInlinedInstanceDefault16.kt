/*
 * Kodein type token for KNBetIllikoWorkerProtocol, whose generic argument stays readable at
 * runtime through the TypeReference superclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.details.worker

import fr.taltanix.appfdj.common.bets.illiko.worker.KNBetIllikoWorkerProtocol

import org.kodein.type.TypeReference

class KNMineTiaWorkerSpecialInlinedInstanceDefault16 :
    TypeReference<KNBetIllikoWorkerProtocol>()
