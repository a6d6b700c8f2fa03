package app.config2

import app.config.store.ConfigMissionStore

/**
 * The stored mission configuration with the given code, or null when none is stored under it.
 */
class GetConfigMissionByCodeUseCase {

    fun execute(code: String): ConfigMission? =
        ConfigMissionStore.getConfigMissions()?.firstOrNull { it.code == code }

    operator fun invoke(code: String): ConfigMission? = execute(code)
}
