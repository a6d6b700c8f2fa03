/*
 * Subclassing TypeReference keeps KNBetFlashModelUpdateSequencer as a concrete generic argument
 * that Kodein can read back at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetFlashModelUpdateSequencer
import org.kodein.type.TypeReference

class KNBetFlashModelUpdateSequencerType : TypeReference<KNBetFlashModelUpdateSequencer>()
