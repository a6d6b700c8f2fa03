package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.data.mapper.KNCaldaRioMapper
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import bindings.BaseBetFragment
import org.kodein.type.generic

internal object KNCaldaRioMapperFactory : (BaseBetFragment<*>, KNGameTypeEnum) -> KNCaldaRioMapper {
    override fun invoke(factory: BaseBetFragment<*>, args: KNGameTypeEnum): KNCaldaRioMapper {

        // The inner mapper is resolved with the same game type that is passed to
        // KNCaldaRioMapper, so both always target one game.
        val mapper = factory.directDI.factoryInstance(
            generic<KNGameTypeEnum>(),
            generic<KNBetMapperProtocol>(),
            null,
            args
        )

        return KNCaldaRioMapper(
            gameType = args,
            mapper = mapper
        )
    }
}
