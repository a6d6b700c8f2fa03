/*
 * Preserves KNDeviceHelperProtocol as a TypeReference type argument so Kodein can build a token
 * for it at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.core.utils.KNDeviceHelperProtocol
import org.kodein.type.TypeReference

class KNBetRTGCreationDIModule19InstanceDefaultToken17 : TypeReference<KNDeviceHelperProtocol>()
