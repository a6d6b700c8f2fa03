/*
 * Kodein type token for KNBetShakeNFlashExplanationHelperProtocol, made by subclassing
 * TypeReference, which the file suppressions make reachable here.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetShakeNFlashExplanationHelperProtocol

import org.kodein.type.TypeReference

class ShakeNFlashExplanationHelperProtocolRef : TypeReference<KNBetShakeNFlashExplanationHelperProtocol>()
