package missions

import app.callback2.SuspendTask

/**
 * Fetches the mission configurations and keeps them in the store (see ConfigMissionRepositoryImpl).
 */
typealias ConfigMissionRepository = SuspendTask
