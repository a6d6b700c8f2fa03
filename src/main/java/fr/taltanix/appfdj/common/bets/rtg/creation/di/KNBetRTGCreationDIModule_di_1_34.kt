package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNAbstractBetRecapModelFactory
import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNBetRecapClassicModelFactory
import org.kodein.di.bindings.BindingDI

/**
 * Uses the same argument type as the JalvaRel and multichances recap bindings, so one KNArgs value
 * can request any of the three.
 */
val KNBetRTGCreationDIModule_di_1_34: (BindingDI<Any>, KNAbstractBetRecapModelFactory.KNArgs) -> KNBetRecapClassicModelFactory = { factory, args ->
                KNBetRecapClassicModelFactory(
                    di = factory.di,
                    bet = args.bet,
                    announces = args.announces,
                    betConfig = args.betConfig
                )
            }
