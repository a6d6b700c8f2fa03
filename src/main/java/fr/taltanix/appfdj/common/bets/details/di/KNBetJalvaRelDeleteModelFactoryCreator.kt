/*
 * Builds a KNBetJalvaRelDeleteModelFactory for a no-argument Kodein binding.
 */
package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.model.KNBetJalvaRelDeleteModelFactory
import org.kodein.di.bindings.NoArgBindingDI

/**
 * The binding context is unused, and each run of the lambda constructs a new instance with no
 * dependencies.
 */
internal val KNBetJalvaRelDeleteModelFactoryCreator: (NoArgBindingDI<*>) -> KNBetJalvaRelDeleteModelFactory =
    {
        KNBetJalvaRelDeleteModelFactory()
    }
