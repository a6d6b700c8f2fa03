/*
 * Captures the KNLobbyGameSearchTypeEnum type as a Kodein type token through TypeReference's
 * generic argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.interactor.search.KNLobbyGameSearchTypeEnum
import org.kodein.type.TypeReference

public class KNLobbyGameSearchTypeEnumFactoryToken :
        TypeReference<KNLobbyGameSearchTypeEnum>()
