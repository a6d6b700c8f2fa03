/*
 * Creates a KNMineTiaWorker for a game type by handing it the container itself through factory.di,
 * instead of resolving its individual dependencies here.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import org.kodein.di.bindings.BindingDI
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNMineTiaWorker
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

internal fun `KNBetRTGCoreDIModule26`(): (BindingDI<*>, KNGameTypeEnum) -> KNMineTiaWorker =
  object : (BindingDI<*>, KNGameTypeEnum) -> KNMineTiaWorker {
  
    override fun invoke(factory: BindingDI<*>, gameType: KNGameTypeEnum):
  KNMineTiaWorker {
      val di  = factory.di
      return KNMineTiaWorker(di, gameType)
    }
  }
