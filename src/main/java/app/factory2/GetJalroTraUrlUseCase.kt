/*
 * Returns the drawRules string from the game settings accessor as is.
 */
package app.factory2

import app.catalog.GameSettingsAccessor

class GetJalroTraUrlUseCase(
    private val urlRepository: GameSettingsAccessor,
) {

    operator fun invoke(): String = urlRepository.drawRules
}
