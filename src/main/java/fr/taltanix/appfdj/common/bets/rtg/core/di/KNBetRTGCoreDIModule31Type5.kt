/*
 * Captures KNBetMultichancesStateConfigMapperProtocol as a Kodein TypeReference; subclassing is
 * what records the type argument for runtime use.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetMultichancesStateConfigMapperProtocol
import org.kodein.type.TypeReference

class KNBetRTGCoreDIModule31Type5 : TypeReference<KNBetMultichancesStateConfigMapperProtocol>()
