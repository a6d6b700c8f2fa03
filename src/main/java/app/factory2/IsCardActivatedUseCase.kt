package app.factory2

import app.game.config.FeatureGate
import app.session3.IsUserVerifiedUseCase

class IsCardActivatedUseCase(
    private val isUserVerifiedUseCase: IsUserVerifiedUseCase,
    private val featureGate: FeatureGate,
) {

    /**
     * The card is active when its feature is on and the user is verified.
     */
    operator fun invoke(): Boolean = featureGate.isEnabled() && isUserVerifiedUseCase()
}
