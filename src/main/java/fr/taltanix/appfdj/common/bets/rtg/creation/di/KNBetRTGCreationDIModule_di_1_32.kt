/*
 * Builds a KNBetRecapJalvaRelModelFactory from the shared KNAbstractBetRecapModelFactory.KNArgs,
 * passing bet, announces, bet config and the container. Unlike the codes factories, it receives no
 * game type or code type, and the requested output type selects it over the multichances and
 * classic bindings.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNAbstractBetRecapModelFactory
import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNBetRecapJalvaRelModelFactory
import org.kodein.di.bindings.BindingDI

val KNBetRTGCreationDIModule_di_1_32: (BindingDI<Any>, KNAbstractBetRecapModelFactory.KNArgs) -> KNBetRecapJalvaRelModelFactory = { factory, args ->
                KNBetRecapJalvaRelModelFactory(
                    di = factory.di,
                    bet = args.bet,
                    announces = args.announces,
                    betConfig = args.betConfig
                )
            }
