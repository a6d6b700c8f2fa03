@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaModelFactoryProtocol
import org.kodein.type.TypeReference

/**
 * Visibility [public]
 */
public class KNMineTiaModelFactoryProtocolTypeRef : TypeReference<KNMineTiaModelFactoryProtocol>()
