/*
 * Kodein type token for KNFrontFeatureFlippingStoreProtocol, whose generic argument stays readable
 * at runtime through the declared TypeReference superclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.details.worker

import fr.taltanix.appfdj.common.core.store.featureFlipping.KNFrontFeatureFlippingStoreProtocol

import org.kodein.type.TypeReference

class KNMineTiaWorkerSpecialInlinedInstanceDefault24 :
    TypeReference<KNFrontFeatureFlippingStoreProtocol>()
