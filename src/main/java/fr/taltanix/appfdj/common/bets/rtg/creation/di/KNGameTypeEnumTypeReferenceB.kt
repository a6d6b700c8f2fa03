/*
 * A second, separate TypeReference subclass that captures the same KNGameTypeEnum type as A.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.type.TypeReference

class KNGameTypeEnumTypeReferenceB : TypeReference<KNGameTypeEnum>()
