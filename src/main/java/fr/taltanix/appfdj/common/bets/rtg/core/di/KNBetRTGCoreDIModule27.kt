/*
 * Wires a KNBetConfigWorker for one game type inside a Kodein factory binding. The two stores are
 * looked up as untagged bindings that take no argument. The config API worker, the ESA config API
 * worker and the state-config mapper are factory bindings keyed by KNGameTypeEnum, and each gets
 * the same gameType so all three serve this worker's game. Every lookup runs again on each
 * invocation.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import org.kodein.di.bindings.BindingDI
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetStateConfigMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetConfigStoreProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetStateConfigStoreProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetConfigApiWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetConfigWorker
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetESAConfigApiWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.type.generic

internal fun `KNBetRTGCoreDIModule27`(): (BindingDI<*>, KNGameTypeEnum) -> KNBetConfigWorker =
  object : (BindingDI<*>, KNGameTypeEnum) -> KNBetConfigWorker {
  
    override fun invoke(factory: BindingDI<*>, gameType: KNGameTypeEnum):
  KNBetConfigWorker {
      val configStore:KNBetConfigStoreProtocol  = factory.directDI.Instance(generic<KNBetConfigStoreProtocol>(), null)
      val stateConfigStore:KNBetStateConfigStoreProtocol  = factory.directDI.Instance(generic<KNBetStateConfigStoreProtocol>(), null)
      // The four-argument Instance call names the argument type first, then the bound type, then a
      // null tag and the argument value.
      val configApiWorker:KNBetConfigApiWorkerProtocol  =
          factory.directDI.Instance(generic<KNGameTypeEnum>(), generic<KNBetConfigApiWorkerProtocol>(), null, gameType)
      val esaConfigApiWorker:KNBetESAConfigApiWorkerProtocol  =
          factory.directDI.Instance(generic<KNGameTypeEnum>(), generic<KNBetESAConfigApiWorkerProtocol>(), null, gameType)
      val stateConfigMapper:KNBetStateConfigMapperProtocol  =
          factory.directDI.Instance(generic<KNGameTypeEnum>(), generic<KNBetStateConfigMapperProtocol>(), null, gameType)
      // The arguments are positional, so their order must match the KNBetConfigWorker constructor.
      return KNBetConfigWorker(gameType,configStore,stateConfigStore,configApiWorker,esaConfigApiWorker,
  stateConfigMapper)
    }
  }
