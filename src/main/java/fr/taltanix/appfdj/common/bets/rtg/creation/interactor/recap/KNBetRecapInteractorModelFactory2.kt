/*
 * Subclasses Kodein's TypeReference to capture KNBetRecapModelFactoryProtocol as a runtime type
 * token; the suppressions permit that supertype.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.recap

import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNBetRecapModelFactoryProtocol
import org.kodein.type.TypeReference

class KNBetRecapInteractorModelFactory2 : TypeReference<KNBetRecapModelFactoryProtocol>()
