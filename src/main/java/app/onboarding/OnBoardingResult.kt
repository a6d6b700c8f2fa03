/*
 * Outcomes of an onboarding step: go on, quit, ignore a page, or jump to one.
 */
package app.onboarding

sealed class OnBoardingResult {
    data object Next : OnBoardingResult()
    data object Quit : OnBoardingResult()
    data class Ignore(val type: OnBoardingPage) : OnBoardingResult()
    class GoTo(val type: OnBoardingPage) : OnBoardingResult()
}
