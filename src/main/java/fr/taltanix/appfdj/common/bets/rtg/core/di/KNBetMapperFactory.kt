/*
 * Resolves the collaborators a KNBetMapper needs from the container and constructs the mapper for
 * one game type. Each lookup builds its type key from a numbered KNBetMapperTypeToken class, whose
 * superType carries the wanted interface, paired with that interface's Class. The config store is
 * fetched first because the mapper's properties come from the store's entry for the game type.
 * Four collaborators are requested with the game type as an argument, so they match the mapper's
 * game. The other three are requested without one.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import binding.FactoryContext
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetCodeMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetGridMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetJokerPlusMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetMapper
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetMultichancesMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetSubscriptionMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetConfigStoreProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetSubscriptionWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import org.kodein.type.JVMTypeToken
import org.kodein.type.d_2
import org.kodein.type.s_2

// Builds a KNBetMapper whose dependencies are resolved from the DI container for the given game type.
internal object KNBetMapperFactory : Function2<FactoryContext<out Any>, KNGameTypeEnum, KNBetMapper> {
    /**
     * The one gameType value feeds both the config store lookup and the four argument-taking
     * lookups. For example, a single game type yields properties from
     * betConfigStore.get(gameType), plus subscription, grid and code mappers and a subscription
     * worker, all requested for that same game.
     */
    override fun invoke(factoryContext: FactoryContext<out Any>, gameType: KNGameTypeEnum): KNBetMapper {
        // This lookup goes through finder() rather than straight through instanceFinder() as the
        // later lookups do. The `as` cast throws a ClassCastException if the bound instance is not
        // a KNBetConfigStoreProtocol.
        val betConfigStore = (factoryContext.instanceFinder().finder().Instance(d_2(s_2.d(KNBetMapperTypeToken1().superType) as JVMTypeToken<KNBetConfigStoreProtocol>, KNBetConfigStoreProtocol::class.java), null) as KNBetConfigStoreProtocol)
        // properties is read once, while the mapper is built. Argument-taking lookups pass two
        // tokens, the argument type KNGameTypeEnum first and then the result type, with gameType
        // as the last argument. Token numbers follow their order of use below.
        return KNBetMapper(
                gameTypeEnum = gameType,
                properties = betConfigStore.get(gameType).properties,
                subscriptionMapper = factoryContext.instanceFinder().Instance(d_2(s_2.d(KNBetMapperTypeToken2().superType) as JVMTypeToken<KNGameTypeEnum>, KNGameTypeEnum::class.java), d_2(s_2.d(KNBetMapperTypeToken3().superType) as JVMTypeToken<KNBetSubscriptionMapperProtocol>, KNBetSubscriptionMapperProtocol::class.java), null, gameType) as KNBetSubscriptionMapperProtocol,
                jokerPlusMapper = factoryContext.instanceFinder().Instance(d_2(s_2.d(KNBetMapperTypeToken4().superType) as JVMTypeToken<KNBetJokerPlusMapperProtocol>, KNBetJokerPlusMapperProtocol::class.java), null) as KNBetJokerPlusMapperProtocol,
                gridMapper = factoryContext.instanceFinder().Instance(d_2(s_2.d(KNBetMapperTypeToken5().superType) as JVMTypeToken<KNGameTypeEnum>, KNGameTypeEnum::class.java), d_2(s_2.d(KNBetMapperTypeToken6().superType) as JVMTypeToken<KNBetGridMapperProtocol>, KNBetGridMapperProtocol::class.java), null, gameType) as KNBetGridMapperProtocol,
                codeMapper = factoryContext.instanceFinder().Instance(d_2(s_2.d(KNBetMapperTypeToken7().superType) as JVMTypeToken<KNGameTypeEnum>, KNGameTypeEnum::class.java), d_2(s_2.d(KNBetMapperTypeToken8().superType) as JVMTypeToken<KNBetCodeMapperProtocol>, KNBetCodeMapperProtocol::class.java), null, gameType) as KNBetCodeMapperProtocol,
                dateHelper = factoryContext.instanceFinder().Instance(d_2(s_2.d(KNBetMapperTypeToken9().superType) as JVMTypeToken<KNDateHelperProtocol>, KNDateHelperProtocol::class.java), null) as KNDateHelperProtocol,
                subscriptionWorker = factoryContext.instanceFinder().Instance(d_2(s_2.d(KNBetMapperTypeToken10().superType) as JVMTypeToken<KNGameTypeEnum>, KNGameTypeEnum::class.java), d_2(s_2.d(KNBetMapperTypeToken11().superType) as JVMTypeToken<KNBetSubscriptionWorkerProtocol>, KNBetSubscriptionWorkerProtocol::class.java), null, gameType) as KNBetSubscriptionWorkerProtocol,
                multichancesMapper = factoryContext.instanceFinder().Instance(d_2(s_2.d(KNBetMapperTypeToken12().superType) as JVMTypeToken<KNBetMultichancesMapperProtocol>, KNBetMultichancesMapperProtocol::class.java), null) as KNBetMultichancesMapperProtocol
        )
    }
}
