/*
 * Assembles a KNBetFlashWorker for one game type inside a Kodein factory binding, resolving its
 * dependencies from the container each time the factory runs.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import org.kodein.di.bindings.BindingDI
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetFlashApiWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetFlashWorker
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNDeviceHelperProtocol
import kotlinx.serialization.json.Json
import org.kodein.type.generic

internal fun `KNBetRTGCoreDIModule25`(): (BindingDI<*>, KNGameTypeEnum) -> KNBetFlashWorker =
  object : (BindingDI<*>, KNGameTypeEnum) -> KNBetFlashWorker {
  
    override fun invoke(factory: BindingDI<*>, gameType: KNGameTypeEnum):
  KNBetFlashWorker {
      // This is the argument-taking lookup: the flash API worker is itself bound as a factory
      // keyed by KNGameTypeEnum. Forwarding gameType keeps it on the same game as this worker.
      val flashApiWorker:KNBetFlashApiWorkerProtocol  =
          factory.directDI.Instance(generic<KNGameTypeEnum>(), generic<KNBetFlashApiWorkerProtocol>(), null, gameType)
      val deviceHelper:KNDeviceHelperProtocol  = factory.directDI.Instance(generic<KNDeviceHelperProtocol>(), null)
      // The "appVersion" tag picks out one String binding from any other String instances in the
      // container.
      val appVersion:String  = factory.directDI.Instance(generic<String>(), "appVersion")
      val appSchema:Json  = factory.directDI.Instance(generic<Json>(), null)
      return KNBetFlashWorker(gameType,flashApiWorker,deviceHelper,appVersion, appSchema)
    }
  }
