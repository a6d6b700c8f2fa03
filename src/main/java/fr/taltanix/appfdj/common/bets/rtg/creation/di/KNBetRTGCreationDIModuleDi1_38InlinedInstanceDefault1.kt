/*
 * Subclasses TypeReference so superType keeps KNCatalogWorkerProtocol at runtime, giving the
 * catalog worker lookup its type token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import org.kodein.type.TypeReference

class KNBetRTGCreationDIModuleDi1_38InlinedInstanceDefault1 : TypeReference<KNCatalogWorkerProtocol>()
