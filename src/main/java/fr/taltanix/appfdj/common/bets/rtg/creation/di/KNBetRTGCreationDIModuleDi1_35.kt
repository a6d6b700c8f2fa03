/*
 * Singleton function object of arity one with the signature of a Kodein no-argument binding body;
 * every invocation builds a fresh KNBetFlashModelUpdateSequencer and ignores the context.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetFlashModelUpdateSequencer
import kotlin.jvm.internal.Lambda
import org.kodein.di.bindings.NoArgBindingDI

internal object KNBetRTGCreationDIModuleDi1_35 : Lambda<KNBetFlashModelUpdateSequencer>(1), (NoArgBindingDI<Any>) -> KNBetFlashModelUpdateSequencer {

    override fun invoke(provider: NoArgBindingDI<Any>): KNBetFlashModelUpdateSequencer {
        return KNBetFlashModelUpdateSequencer()
    }
}
