/*
 * Builds a KNBetRecapClassicCodesModelFactory by copying game type, code type, bet, announces and
 * bet config from its own KNArgs, and hands over the container itself as di.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNBetRecapClassicCodesModelFactory
import org.kodein.di.bindings.BindingDI

val KNBetRTGCreationDIModule_di_1_28: (BindingDI<Any>, KNBetRecapClassicCodesModelFactory.KNArgs) -> KNBetRecapClassicCodesModelFactory = { factory, args ->
                KNBetRecapClassicCodesModelFactory(
                    di = factory.di,
                    gameType = args.gameType,
                    codeType = args.codeType,
                    bet = args.bet,
                    announces = args.announces,
                    betConfig = args.betConfig
                )
            }
