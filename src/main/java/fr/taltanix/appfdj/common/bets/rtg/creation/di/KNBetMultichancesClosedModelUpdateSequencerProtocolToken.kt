@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetMultichancesClosedModelUpdateSequencerProtocol
import org.kodein.type.TypeReference

/**
 * A type-reference to [KNBetMultichancesClosedModelUpdateSequencerProtocol].
 */
class KNBetMultichancesClosedModelUpdateSequencerProtocolToken : TypeReference<KNBetMultichancesClosedModelUpdateSequencerProtocol>()
