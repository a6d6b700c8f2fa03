/*
 * Captures KNGameTypeEnum in its superclass signature so the type can be read back at runtime
 * despite erasure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.type.TypeReference

class KNBetRequestTypeToken1 : TypeReference<KNGameTypeEnum>()
