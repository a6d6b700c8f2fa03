package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNAbstractBetRecapModelFactory
import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNBetRecapMultichancesModelFactory
import org.kodein.di.bindings.BindingDI

/**
 * Shares the abstract KNArgs with the JalvaRel and classic bindings. The requested output type
 * alone selects this multichances factory.
 */
val KNBetRTGCreationDIModule_di_1_33: (BindingDI<Any>, KNAbstractBetRecapModelFactory.KNArgs) -> KNBetRecapMultichancesModelFactory = { factory, args ->
                KNBetRecapMultichancesModelFactory(
                    di = factory.di,
                    bet = args.bet,
                    announces = args.announces,
                    betConfig = args.betConfig
                )
            }
