/*
 * Builds a KNBetJokerPlusRecapModel from args.jokerPlus alone; the binding context is ignored, so
 * no container lookups happen.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNBetJokerPlusRecapModel
import org.kodein.di.bindings.BindingDI

val KNBetRTGCreationDIModule_di_1_30: (BindingDI<Any>, KNBetJokerPlusRecapModel.KNArgs) -> KNBetJokerPlusRecapModel = { _, args ->
                KNBetJokerPlusRecapModel(jokerPlus = args.jokerPlus)
            }
