/*
 * Captures KNLobbyIdEnum as a Kodein type token, read from this subclass's generic TypeReference
 * argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import org.kodein.type.TypeReference

public class KNLobbyIdEnumFactoryToken : TypeReference<KNLobbyIdEnum>()
