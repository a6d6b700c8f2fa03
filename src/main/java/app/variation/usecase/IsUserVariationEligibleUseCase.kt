package app.variation.usecase

import auth.AuthManager

/**
 * User variations are chosen per player, so only a connected player is eligible to them.
 */
class IsUserVariationEligibleUseCase(
    private val authManager: AuthManager,
) {
    operator fun invoke(): Boolean = authManager.isConnected()
}
