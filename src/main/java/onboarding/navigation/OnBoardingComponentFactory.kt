/*
 * Builds an OnBoardingComponent bound to a given onboarding presenter.
 */
package onboarding.navigation

import presenters.OnboardingPresenter

interface OnBoardingComponentFactory {

    fun create(presenter: OnboardingPresenter): OnBoardingComponent

}
