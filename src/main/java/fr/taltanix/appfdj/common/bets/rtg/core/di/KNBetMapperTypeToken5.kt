/*
 * KNGameTypeEnum type token used as the argument type for the gridMapper lookup in
 * KNBetMapperFactory.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.type.TypeReference

class KNBetMapperTypeToken5 : TypeReference<KNGameTypeEnum>()
