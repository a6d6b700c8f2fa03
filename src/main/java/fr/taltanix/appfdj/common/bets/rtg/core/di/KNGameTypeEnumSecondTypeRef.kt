/*
 * A separate TypeReference subclass that also captures KNGameTypeEnum as a Kodein type token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.type.TypeReference

internal class KNGameTypeEnumSecondTypeRef : TypeReference<KNGameTypeEnum>()
