/*
 * Names KNDeviceHelperProtocol as a TypeReference type argument, keeping it recoverable at runtime
 * from the generic superclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.core.utils.KNDeviceHelperProtocol
import org.kodein.type.TypeReference

class KNBetRTGCreationDIModule19InstanceDefaultToken30 : TypeReference<KNDeviceHelperProtocol>()
