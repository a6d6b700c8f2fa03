@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaProfitModelFactoryProtocol
import org.kodein.type.TypeReference

/**
 * Visibility [public]
 */
public class KNMineTiaProfitModelFactoryProtocolTypeRef13 : TypeReference<KNMineTiaProfitModelFactoryProtocol>()
