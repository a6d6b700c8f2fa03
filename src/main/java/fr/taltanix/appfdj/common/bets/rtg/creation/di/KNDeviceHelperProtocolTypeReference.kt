/*
 * Records KNDeviceHelperProtocol as a Kodein TypeReference subclass, so the type survives erasure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.core.utils.KNDeviceHelperProtocol
import org.kodein.type.TypeReference

class KNDeviceHelperProtocolTypeReference : TypeReference<KNDeviceHelperProtocol>()
