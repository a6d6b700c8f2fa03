/*
 * A TypeReference subclass that captures KNCatalogWorkerProtocol as a reusable type token for
 * Kodein lookups.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import org.kodein.type.TypeReference

internal class KNCatalogWorkerProtocolTypeRef : TypeReference<KNCatalogWorkerProtocol>()
