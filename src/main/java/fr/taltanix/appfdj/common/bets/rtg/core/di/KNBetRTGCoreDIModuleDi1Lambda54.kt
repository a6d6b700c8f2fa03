package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetInfoModelFactory
import org.kodein.di.bindings.BindingDI

/**
 * Builds the bet info model factory from its arguments.
 *
 * @return bet info model factory instance.
 */
fun BindingDI<Any>.from(args: KNBetInfoModelFactory.KNArgs): KNBetInfoModelFactory {
    // The container goes first; game type and bet are taken from args.
    return KNBetInfoModelFactory(di, args.gameType, args.bet)
}
