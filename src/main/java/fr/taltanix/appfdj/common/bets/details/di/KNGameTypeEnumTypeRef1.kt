@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.type.TypeReference

/**
 * Visibility [public]
 */
public class KNGameTypeEnumTypeRef1 : TypeReference<KNGameTypeEnum>()
