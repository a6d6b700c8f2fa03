package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetJalvaRelCodesModelFactory
import org.kodein.di.bindings.BindingDI

/**
 * Builds the bet Abo Plus codes model factory from its arguments.
 *
 * @return bet Abo Plus codes model factory instance.
 */
internal fun BindingDI<Any>.from(args: KNBetJalvaRelCodesModelFactory.KNArgs): KNBetJalvaRelCodesModelFactory {
    // The argument order must hold: container, game type, code type, then bet, all taken from
    // args.
    return KNBetJalvaRelCodesModelFactory(di, args.gameType, args.codeType, args.bet)
}
