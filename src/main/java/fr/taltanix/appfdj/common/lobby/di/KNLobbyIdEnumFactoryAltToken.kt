/*
 * Captures KNLobbyIdEnum, the same type as KNLobbyIdEnumFactoryToken, through a separate
 * TypeReference subclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import org.kodein.type.TypeReference

public class KNLobbyIdEnumFactoryAltToken : TypeReference<KNLobbyIdEnum>()
