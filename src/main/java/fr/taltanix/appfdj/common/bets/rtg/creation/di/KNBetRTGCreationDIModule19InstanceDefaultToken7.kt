/*
 * Keeps KNGameTypeEnum as the TypeReference type argument so a Kodein type token can recover it at
 * runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.type.TypeReference

class KNBetRTGCreationDIModule19InstanceDefaultToken7 : TypeReference<KNGameTypeEnum>()
