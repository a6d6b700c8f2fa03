package mission

import missions.ConfigMissionRepository

/**
 * Refreshes the stored mission configurations from the server.
 */
class SyncMissionConfigUseCase(
    private val configMissionRepository: ConfigMissionRepository
) {
    suspend operator fun invoke() {
        configMissionRepository.execute()
    }
}
