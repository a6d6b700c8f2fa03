/*
 * Returns the tierRules value from the game settings as a URL.
 */
package app.coupon

import app.catalog.GameSettingsAccessor

class GetUrlUseCase(private val urlRepository: GameSettingsAccessor) {
  fun getUrl(): String {
    return urlRepository.tierRules
  }
}
