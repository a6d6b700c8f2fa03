/*
 * Gives Kodein a runtime type token for KNBetFlashMultipleModelUpdateSequencer by fixing it as the
 * TypeReference argument in a named subclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetFlashMultipleModelUpdateSequencer
import org.kodein.type.TypeReference

class KNBetFlashMultipleModelUpdateSequencerType : TypeReference<KNBetFlashMultipleModelUpdateSequencer>()
