/*
 * Error identifiers for the lobby, usable wherever a KNErrorModelEnum is expected.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.core.model.error.KNErrorModelEnum

enum class KNLobbyErrorModelEnum: KNErrorModelEnum {
    GENERIC,
    CONFIG,
}
