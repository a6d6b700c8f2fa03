/*
 * Lobby kinds with their text ids; UNKNOWN has a null id.
 */
package fr.taltanix.appfdj.common.core.data.deeplink.mapper

enum class KNDeeplinkLobbyTypeEnum(val id: String? = null) {
	ILLIKO("illiko"), BINGO("bingo"), CATALOG("catalog"), UNKNOWN()
}
