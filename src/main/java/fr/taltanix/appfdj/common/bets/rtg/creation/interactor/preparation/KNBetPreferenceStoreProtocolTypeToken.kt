/*
 * Captures KNBetPreferenceStoreProtocol as a Kodein TypeReference, so that bindings and retrievals
 * can be keyed by that store interface.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import org.kodein.type.TypeReference
import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetPreferenceStoreProtocol

public class KNBetPreferenceStoreProtocolTypeToken: TypeReference<KNBetPreferenceStoreProtocol>()
