/*
 * Returns the game settings accessor's stakeRules string as the service URL.
 */
package app.betinfo

import app.catalog.GameSettingsAccessor

class ServiceUrlProvider(private val urlRepository: GameSettingsAccessor) {
    fun serviceUrl(): String {
        return urlRepository.stakeRules
    }
}
