package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.data.mapper.KNMineTiaMapper
import lw0.k_2

/**
 * Ignores its argument; each call returns a new, dependency-free mapper.
 */
internal val KNMineTiaMapperProvider: (k_2<*>) -> KNMineTiaMapper = {
    KNMineTiaMapper()
}
