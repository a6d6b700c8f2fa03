/*
 * Subclasses TypeReference so that Kodein captures Any as a type token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.lobby.di

import org.kodein.type.TypeReference

public class AnyFactoryToken : TypeReference<Any>()
