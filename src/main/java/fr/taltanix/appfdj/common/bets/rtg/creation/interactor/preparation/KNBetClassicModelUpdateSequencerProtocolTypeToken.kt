/*
 * Captures KNBetClassicModelUpdateSequencerProtocol as a Kodein type token for typed binding and
 * retrieval.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import org.kodein.type.TypeReference

class KNBetClassicModelUpdateSequencerProtocolTypeToken: TypeReference<KNBetClassicModelUpdateSequencerProtocol>()
