/*
 * Arity-one function object matching the Kodein no-argument binding signature; each call
 * constructs a new KNBetFlashMultipleModelUpdateSequencer without reading anything from the passed
 * binding context.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetFlashMultipleModelUpdateSequencer
import kotlin.jvm.internal.Lambda
import org.kodein.di.bindings.NoArgBindingDI

internal object KNBetRTGCreationDIModuleDi1_36 : Lambda<KNBetFlashMultipleModelUpdateSequencer>(1), (NoArgBindingDI<Any>) -> KNBetFlashMultipleModelUpdateSequencer {

    override fun invoke(provider: NoArgBindingDI<Any>): KNBetFlashMultipleModelUpdateSequencer {
        return KNBetFlashMultipleModelUpdateSequencer()
    }
}
