package app.config.store

import app.config2.ConfigMission

/**
 * Keeps in memory the mission configurations last fetched from the server, for the rest of the
 * process. Null until a first fetch has succeeded.
 */
object ConfigMissionStore {

    @Volatile
    private var configMissions: List<ConfigMission>? = null

    fun save(configMissions: List<ConfigMission>) {
        this.configMissions = configMissions
    }

    fun getConfigMissions(): List<ConfigMission>? = configMissions
}
