package di

/**
 * Exposes onBoardingComponent() for the onboarding activities to fetch their injector.
 */
interface OnBoardingProvider {
    fun onBoardingComponent(): OnBoardingComponent
}
