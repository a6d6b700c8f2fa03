/*
 * Centres the header for the given onboarding page, both ways, within all the space it is offered.
 */
package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.onboarding.OnBoardingPage
import onboarding.OnBoardingHeaderComponent

/**
 * One page of the onboarding carousel: its image and title, centred.
 */
@Composable
fun OnBoardingPageContent(page: OnBoardingPage) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // As the column's only child, the header sits alone in its middle under
        // Arrangement.Center.
        OnBoardingHeaderComponent(page)
    }
}
