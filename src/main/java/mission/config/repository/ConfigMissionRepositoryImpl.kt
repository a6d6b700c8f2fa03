/*
 * Loads the mission configuration, maps each remote entry to an activation model and saves the
 * whole list in ConfigMissionStore. A Pending or Error result leaves the store unchanged, and
 * execute reports nothing back to its caller.
 */
package mission.config.repository

import app.callback2.SuspendTask
import app.config.mission.ConfigMissionDataSource
import app.config.store.ConfigMissionStore
import bet.detail.model.Result2
import mission.mapper.MissionRemoteMapper

class ConfigMissionRepositoryImpl(
    private val dataSource: ConfigMissionDataSource,
    private val mapper: MissionRemoteMapper
) : SuspendTask {

    override suspend fun execute() {
        when (val result = dataSource.getConfigMission()) {
            is Result2.Success -> {
                val listConfig = result.value.map {
                    mapper.toActivationModel(it)
                }
                ConfigMissionStore.save(listConfig)
            }
            else -> Unit
        }
    }
}
