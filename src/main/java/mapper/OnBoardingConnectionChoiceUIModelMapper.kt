package mapper

import app.banner.TextUIModel
import app.onboarding.OnBoardingChoiceUiModel
import onboarding.R

/**
 * Builds the last onboarding page, where the user creates an account, logs in, or goes on without
 * one: the positive label leads to account creation, the negative one to login and the neutral one
 * to the app.
 */
class OnBoardingConnectionChoiceUIModelMapper {

    fun map(): OnBoardingChoiceUiModel = OnBoardingChoiceUiModel(
        image = R.drawable.onboarding_icon,
        title = TextUIModel.Res.FormattedRes(R.string.onboarding_choice_title),
        description = TextUIModel.Res.FormattedRes(R.string.onboarding_choice_description),
        positiveLabel = TextUIModel.Res.FormattedRes(R.string.onboarding_choice_register),
        negativeLabel = TextUIModel.Res.FormattedRes(R.string.onboarding_choice_login),
        neutralLabel = TextUIModel.Res.FormattedRes(R.string.onboarding_choice_later),
        displayNegativeArrow = true
    )
}
