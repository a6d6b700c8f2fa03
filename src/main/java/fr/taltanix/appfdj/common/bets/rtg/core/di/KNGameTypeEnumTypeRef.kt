package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.type.TypeReference

/**
 * Captures the generic type argument through its superclass.
 */
class KNGameTypeEnumTypeRef : TypeReference<KNGameTypeEnum>()
