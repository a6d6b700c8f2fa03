package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetSubscriptionModelFactory
import org.kodein.di.bindings.BindingDI

/**
 * Builds the bet subscription model factory from its arguments.
 *
 * @return bet subscription model factory instance.
 */
fun BindingDI<Any>.from(args: KNBetSubscriptionModelFactory.KNArgs): KNBetSubscriptionModelFactory {
    // The container itself is passed so the factory can resolve further dependencies; game type
    // and bet come from args.
    return KNBetSubscriptionModelFactory(di, args.gameType, args.bet)
}
