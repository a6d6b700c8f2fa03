/*
 * Shows the error screen: a looping cat animation centred above the error's title and retry
 * button. The top-level render does the drawing. CatErrorComponent, the function, and
 * CatErrorComponent.render, the object member, both forward to it with the same three arguments.
 * onRetry is optional and is passed through unchanged to the button component.
 */
package app.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.ErrorUIModel
import app.ui.animation.CatErrorAnimation
import com.airbnb.lottie.compose.LottieConstants

/**
 * This is one of the package's top-level render overloads. Kotlin picks it from the ErrorUIModel
 * parameter type.
 */
@Composable
fun render(
    modifier: Modifier = Modifier,
    uiModel: ErrorUIModel,
    onRetry: (() -> Unit)? = null,
) {
    // fillMaxHeight with Center arrangement centres the animation and text vertically in whatever
    // height the caller allows.
    Column(
        modifier = modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The animation has a fixed 250 by 244dp box. IterateForever makes it repeat for as long
        // as it is on screen.
        LottieImageComponent(
            modifier = Modifier.width(250.dp).height(244.dp),
            rawRes = CatErrorAnimation,
            iterations = LottieConstants.IterateForever,
        )
        // Only the horizontal 16dp padding is added here. The title argument and button text go
        // through unchanged.
        descriptionButtonComponent(
            modifier = Modifier.padding(horizontal = 16.dp),
            title = uiModel.title,
            titleArgument = uiModel.titleArgument,
            buttonDescription = uiModel.buttonDescription,
            onRetry = onRetry,
        )
    }
}

/**
 * The error screen under the name most callers use: the cat animation above the error's text and
 * its retry button.
 */
@Composable
fun CatErrorComponent(
    modifier: Modifier = Modifier,
    error: ErrorUIModel,
    onRetry: (() -> Unit)? = null,
) = render(modifier, error, onRetry)

/**
 * Holds [render] for the callers that reach it through the component's name.
 */
object CatErrorComponent {
    // The call names the package explicitly. Inside the object, a bare render would resolve to
    // this member and call itself forever.
    @Composable
    fun render(
        modifier: Modifier = Modifier,
        uiModel: ErrorUIModel,
        onRetry: (() -> Unit)? = null,
    ) = app.ui.component.render(modifier, uiModel, onRetry)
}
