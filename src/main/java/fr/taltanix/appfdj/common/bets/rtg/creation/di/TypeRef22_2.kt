/*
 * Subclasses TypeReference to make KNBetGridWorkerProtocol a type token; the factories above
 * resolve that type, keyed by KNGameTypeEnum.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetGridWorkerProtocol

import org.kodein.type.TypeReference

class TypeRef22_2 : TypeReference<KNBetGridWorkerProtocol>()
