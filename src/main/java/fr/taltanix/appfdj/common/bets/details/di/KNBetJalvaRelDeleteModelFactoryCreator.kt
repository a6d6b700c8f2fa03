package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.model.KNBetJalvaRelDeleteModelFactory
import lw0.k_2

/**
 * Ignores its argument; every call returns a new, argument-free factory.
 */
internal val KNBetJalvaRelDeleteModelFactoryCreator: (k_2<*>) -> KNBetJalvaRelDeleteModelFactory =
    {
        KNBetJalvaRelDeleteModelFactory()
    }
