/*
 * KNDateHelperProtocol type token; KNBetMapperFactory resolves dateHelper with it and passes no
 * game-type argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import org.kodein.type.TypeReference

class KNBetMapperTypeToken9 : TypeReference<KNDateHelperProtocol>()
