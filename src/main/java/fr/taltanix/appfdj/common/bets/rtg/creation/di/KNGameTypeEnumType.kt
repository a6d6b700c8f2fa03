/*
 * Subclassing TypeReference gives Kodein a runtime type token for the KNGameTypeEnum enum.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.type.TypeReference

class KNGameTypeEnumType : TypeReference<KNGameTypeEnum>()
