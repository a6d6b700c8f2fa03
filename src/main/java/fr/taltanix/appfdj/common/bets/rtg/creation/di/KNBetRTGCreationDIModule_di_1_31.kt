package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNBetRecapJalvaRelRuleModel
import org.kodein.di.bindings.BindingDI

/**
 * Takes the DI container plus the game type and jalvaRelValid from args.
 */
internal val KNBetRTGCreationDIModule_di_1_31: (BindingDI<Any>, KNBetRecapJalvaRelRuleModel.KNArgs) -> KNBetRecapJalvaRelRuleModel = { factory, args ->
                KNBetRecapJalvaRelRuleModel(
                    di = factory.di,
                    gameType = args.gameType,
                    jalvaRelValid = args.jalvaRelValid
                )
            }
