/*
 * Exposes the onboarding presenter through a descriptor-based component contract.
 */
package onboarding.navigation

import descriptors.DescriptorComponent
import presenters.OnboardingPresenter

interface OnBoardingComponent : DescriptorComponent {

    val presenter: OnboardingPresenter

}
