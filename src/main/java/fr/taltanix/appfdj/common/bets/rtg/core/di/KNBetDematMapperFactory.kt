/*
 * Assembles a KNBetDematMapper for a given game type by resolving its five collaborators from the
 * Kodein scope. Four of them come from factory bindings that receive that same game type as
 * argument, while the Joker-plus mapper is resolved without any argument.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetDematMapper
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetGridDematMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetJokerPlusDematMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetSubscriptionDematMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetAmigoDatamatrixWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetAmountWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.di.bindings.BindingDI
import org.kodein.di.instance

/**
 * Factory used to provide instance of [KNBetDematMapper].
 */
@Suppress("FunctionName")
internal object KNBetDematMapperFactory : (BindingDI<*>, KNGameTypeEnum) -> KNBetDematMapper {

    /**
     * args needs a matching factory binding for the grid, subscription, amount and datamatrix
     * types, otherwise Kodein throws when the binding is resolved.
     */
    override fun invoke(scope: BindingDI<*>, args: KNGameTypeEnum): KNBetDematMapper {
        // Arguments are positional, so their order must follow the KNBetDematMapper constructor.
        return KNBetDematMapper(

            scope.instance<KNGameTypeEnum, KNBetGridDematMapperProtocol>(arg = args),
            scope.instance<KNBetJokerPlusDematMapperProtocol>(),
            scope.instance<KNGameTypeEnum, KNBetSubscriptionDematMapperProtocol>(arg = args),
            scope.instance<KNGameTypeEnum, KNBetAmountWorkerProtocol>(arg = args),
            scope.instance<KNGameTypeEnum, KNBetAmigoDatamatrixWorkerProtocol>(arg = args)
        )
    }
}
