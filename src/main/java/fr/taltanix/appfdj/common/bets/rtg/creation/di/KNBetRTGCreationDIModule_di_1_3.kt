/*
 * Builds a KNRenvaVexESAApiWorker for one game type. The factory argument is the bare
 * KNGameTypeEnum rather than a KNArgs wrapper, so callers request this worker with a game type
 * alone. The API, catalog, Json and account dependencies are resolved by type on each call and
 * passed by position, and a missing binding makes instance throw.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.account.core.worker.KNAccountWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.esa.KNRenvaVexESAApiWorker
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNApiWorkerProtocol
import kotlinx.serialization.json.Json
import org.kodein.di.bindings.BindingDI
import org.kodein.di.instance

val KNBetRTGCreationDIModule_di_1_3: (BindingDI<Any>, KNGameTypeEnum) -> KNRenvaVexESAApiWorker = { factory, gameType ->
                KNRenvaVexESAApiWorker(
                    gameType,
                    factory.instance<KNApiWorkerProtocol>(),
                    factory.instance<KNCatalogWorkerProtocol>(),
                    factory.instance<Json>(),
                    factory.instance<KNAccountWorkerProtocol>()
                )
            }
