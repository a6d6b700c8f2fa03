/*
 * Builds a KNBetMultichancesApiWorker for one game type from a Kodein factory binding. The
 * returned function object receives the binding context and the game-type argument. It pulls four
 * dependencies out of the container and passes them, with the game type first, to the worker's
 * constructor.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import org.kodein.di.bindings.BindingDI
import fr.taltanix.appfdj.common.bets.rtg.core.config.KNBetApiHelperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetMultichancesApiWorker
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNApiWorkerProtocol
import kotlinx.serialization.json.Json
import org.kodein.type.generic

internal fun `KNBetRTGCoreDIModule24`(): (BindingDI<*>, KNGameTypeEnum) -> KNBetMultichancesApiWorker =
  object : (BindingDI<*>, KNGameTypeEnum) -> KNBetMultichancesApiWorker {
  
    override fun invoke(factory: BindingDI<*>, gameType: KNGameTypeEnum):
  KNBetMultichancesApiWorker {
      // Each lookup passes a null tag, so it matches only the untagged binding for that type. The
      // lookups run on every invocation of the factory, not once when the module is built.
      val apiWorker:KNApiWorkerProtocol  = factory.directDI.Instance(generic<KNApiWorkerProtocol>(), null)
      val apiHelper:KNBetApiHelperProtocol  = factory.directDI.Instance(generic<KNBetApiHelperProtocol>(), null)
      val catalogWorker:KNCatalogWorkerProtocol  = factory.directDI.Instance(generic<KNCatalogWorkerProtocol>(), null)
      val appSchema:Json  = factory.directDI.Instance(generic<Json>(), null)
      return KNBetMultichancesApiWorker(gameType,apiWorker,apiHelper,catalogWorker, appSchema)
    }
  }
