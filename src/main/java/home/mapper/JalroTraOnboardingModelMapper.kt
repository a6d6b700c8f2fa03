/*
 * Builds the home onboarding chip only for users whose card is activated and who are enrolled, and
 * returns null otherwise so the caller can skip it. The title, condition and icon are resource
 * references held in the model, while the call-to-action text is read from resources at creation
 * time.
 */
package home.mapper

import android.content.res.Resources
import app.mission.ui.ChipUiModel
import app.mission.ui.OnBoardingData
import app.banner.IconUIModel
import app.banner.TextUIModel
import app.factory2.EnrollmentStatusUseCase
import app.factory2.IsCardActivatedUseCase as IsFDJCardActivatedUseCase

class JalroTraOnboardingModelMapper(
    private val resources: Resources,
    private val isFDJCardActivatedUseCase: IsFDJCardActivatedUseCase,
    private val isJalroTraOnBoardingEligibleUseCase: EnrollmentStatusUseCase,
) {
    fun create(): ChipUiModel? {
        // The && short-circuits, so enrollment is not queried when the card is not activated.
        return if (isFDJCardActivatedUseCase() && isJalroTraOnBoardingEligibleUseCase.isEnrolled()) {
            ChipUiModel.OnBoardingUiModel(
                title = TextUIModel.Res.FormattedRes(id = R.string.onboarding_title),
                condition = TextUIModel.Res.FormattedRes(id = R.string.onboarding_subtitle),
                icon = IconUIModel.DrawableResourceIcon(id = R.drawable.onboarding_icon),
                onBoardingData = OnBoardingData(
                    cta = resources.getString(R.string.onboarding_title),
                )
            )
        } else {
            null
        }
    }
}
