/*
 * Kodein type token for KNCatalogWorkerProtocol, whose generic argument stays readable at runtime
 * by subclassing TypeReference.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.details.worker

import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol

import org.kodein.type.TypeReference

class KNMineTiaWorkerSpecialInlinedInstanceDefault8 :
    TypeReference<KNCatalogWorkerProtocol>()
