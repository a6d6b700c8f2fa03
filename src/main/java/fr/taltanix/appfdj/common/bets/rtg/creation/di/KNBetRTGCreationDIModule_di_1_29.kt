/*
 * Mirrors the classic codes binding field for field, but takes
 * KNBetRecapMultichancesCodesModelFactory.KNArgs and returns the multichances codes factory, so
 * argument type and output type both differ from it.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNBetRecapMultichancesCodesModelFactory
import org.kodein.di.bindings.BindingDI

val KNBetRTGCreationDIModule_di_1_29: (BindingDI<Any>, KNBetRecapMultichancesCodesModelFactory.KNArgs) -> KNBetRecapMultichancesCodesModelFactory = { factory, args ->
                KNBetRecapMultichancesCodesModelFactory(
                    di = factory.di,
                    gameType = args.gameType,
                    codeType = args.codeType,
                    bet = args.bet,
                    announces = args.announces,
                    betConfig = args.betConfig
                )
            }
