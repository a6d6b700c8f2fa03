/*
 * Captures KNDateHelperProtocol as a Kodein TypeReference, usable as a runtime type token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import org.kodein.type.TypeReference

class KNBetRTGCoreDIModule31Type6 : TypeReference<KNDateHelperProtocol>()
