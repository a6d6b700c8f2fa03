/*
 * Gives Kodein a runtime type token for KNBetPreparationJokerPlusModelFactory by fixing it as the
 * TypeReference argument in a named subclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationJokerPlusModelFactory
import org.kodein.type.TypeReference

class KNBetPreparationJokerPlusModelFactoryType : TypeReference<KNBetPreparationJokerPlusModelFactory>()
