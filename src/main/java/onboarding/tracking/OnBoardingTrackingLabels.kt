package onboarding.tracking

import app.onboarding.OnBoardingPage

/**
 * The label an onboarding page is tracked under, or null for a page that is not tracked.
 */
fun trackingLabelOf(page: OnBoardingPage): String? =
    when (page) {
        OnBoardingPage.LOCALISATION_PAGE -> "points_de_vente"
        OnBoardingPage.WINNINGS_PAGE -> "gains"
        OnBoardingPage.SECURITY_PAGE -> "securite"
        OnBoardingPage.OFFERS_PAGE -> "offres"
        OnBoardingPage.BALANCE_PAGE -> "solde"
        OnBoardingPage.GAMES_PAGE -> "jeux"
    }
