/*
 * Subclasses Kodein's TypeReference to make KNGameTypeEnum a type token, with the suppressions
 * allowing a superclass whose visibility is restricted.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

import org.kodein.type.TypeReference

class TypeRef22_1 : TypeReference<KNGameTypeEnum>()
