/*
 * Subclassing TypeReference keeps KNBetMultichancesClosedModelUpdateSequencer as a concrete
 * generic argument, so Kodein can recover the type at runtime despite erasure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetMultichancesClosedModelUpdateSequencer
import org.kodein.type.TypeReference

class KNBetMultichancesClosedModelUpdateSequencerType : TypeReference<KNBetMultichancesClosedModelUpdateSequencer>()
