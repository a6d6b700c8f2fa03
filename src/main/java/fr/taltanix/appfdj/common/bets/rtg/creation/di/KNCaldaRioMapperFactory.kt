package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.data.mapper.KNCaldaRioMapper
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.di.bindings.BindingDI
import org.kodein.type.generic

internal object KNCaldaRioMapperFactory : (BindingDI<*>, KNGameTypeEnum) -> KNCaldaRioMapper {
    override fun invoke(factory: BindingDI<*>, args: KNGameTypeEnum): KNCaldaRioMapper {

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
