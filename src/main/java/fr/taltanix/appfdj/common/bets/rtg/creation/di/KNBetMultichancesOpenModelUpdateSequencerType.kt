/*
 * Gives Kodein a runtime type token for KNBetMultichancesOpenModelUpdateSequencer by fixing it as
 * the TypeReference argument in a named subclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetMultichancesOpenModelUpdateSequencer
import org.kodein.type.TypeReference

class KNBetMultichancesOpenModelUpdateSequencerType : TypeReference<KNBetMultichancesOpenModelUpdateSequencer>()
