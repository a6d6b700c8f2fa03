package fr.taltanix.appfdj.common.bets.rtg.core.di

import bindings.BaseBetFragment
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNMineTiaWorker
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

/**
 * Builds a details worker for one game type.
 */
internal fun `KNBetRTGCoreDIModule26`(): (BaseBetFragment<*>, KNGameTypeEnum) -> KNMineTiaWorker =
  object : (BaseBetFragment<*>, KNGameTypeEnum) -> KNMineTiaWorker {
  
    override fun invoke(factory: BaseBetFragment<*>, gameType: KNGameTypeEnum):
  KNMineTiaWorker {
      // The whole container is passed, not resolved dependencies, so the worker resolves its own
      // later.
      val di  = factory.di
      return KNMineTiaWorker(di, gameType)
    }
  }
