/*
 * Subclassing TypeReference keeps KNBetPreparationGroupGameModelFactory as a concrete generic
 * argument that Kodein can read back at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationGroupGameModelFactory
import org.kodein.type.TypeReference

class KNBetPreparationGroupGameModelFactoryType : TypeReference<KNBetPreparationGroupGameModelFactory>()
