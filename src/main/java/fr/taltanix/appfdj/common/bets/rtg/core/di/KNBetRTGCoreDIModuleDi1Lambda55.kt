package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetAdditionalInfoModelFactory
import org.kodein.di.bindings.BindingDI

/**
 * Builds the bet additional info model factory from its arguments.
 *
 * @return bet additional info model factory instance.
 */
internal fun BindingDI<Any>.from(args: KNBetAdditionalInfoModelFactory.KNArgs): KNBetAdditionalInfoModelFactory {
    // Unlike the sibling factories, only the bet is taken from args; no game type is passed.
    return KNBetAdditionalInfoModelFactory(di, args.bet)
}
