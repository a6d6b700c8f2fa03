/*
 * Renders the draw-result details screen from a ScreenState: a loader, a full-screen error view
 * with retry, or the success layout. On success, a scrolling gradient column shows a header row
 * with the draw title and an optional video button. Below it, a rounded content area is delegated
 * to one of six game-specific components, chosen by the runtime type of the model. A simulation
 * action is overlaid at the bottom end when the model carries simulation parameters. Every user
 * action leaves through onEvent as a NavigationEvent, and the only state held here is the scroll
 * position.
 */
package app.result.details2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.banner.WindowSize
import app.banner.WindowSizeClass
import app.drawresult.model.DrawResultDetailsLotoUIModel
import app.drawresult.model.DrawResultDetailsAmigoUIModel
import app.drawresult.model.DrawResultDetailsCrescendoUIModel
import app.drawresult.model.DrawResultDetailsEdmsUIModel
import app.drawresult.model.DrawResultDetailsEumlUIModel
import app.drawresult.model.DrawResultDetailsKenoUIModel
import app.drawresult.model.NavigationEvent
import app.drawresult.model.ScreenState
import app.result.R
import app.result.details.DrawResultDetailsAmigoComponent
import app.result.details.DrawResultDetailsCrescendoComponent
import app.result.details.DrawResultDetailsEdmsComponent
import app.result.details.DrawResultDetailsEumlComponent
import app.result.details.DrawResultDetailsKenoComponent
import app.result.details.DrawResultDetailsLotoComponent
import app.theme2.AppColors
import app.theme2.GameTheme
import app.ui.component.ButtonComponent
import app.ui.component.CatErrorComponent
import app.ui.component.LoaderComponent
import app.ui.component.LottieButtonComponent
import app.ui.text.stringTextComponent
import fr.taltanix.domain.navigation.modules.simulation.model.SimulationCreationParameters

/**
 * Stateless apart from the remembered scroll state, so the caller owns uiState, the video URL and
 * the favorite flag and must handle every NavigationEvent sent back. windowSize is used here only
 * for its width, to pick the header padding, and is passed whole to the game component.
 */
@Composable
fun DrawResultDetailsScreen(
    uiState: ScreenState,
    isFavoriteEnabled: Boolean,
    gameTheme: GameTheme,
    videoState: State<String?>,
    onEvent: (NavigationEvent) -> Unit,
    windowSize: WindowSize
) {
    // Exactly one of the three branches is drawn on each composition, so moving from Loading to
    // Success swaps the loader for the whole layout.
    when (uiState) {
        is ScreenState.Loading -> {
            LoaderComponent()
        }

        is ScreenState.Error -> {
            // fillMaxSize gives the error view the whole screen instead of wrapping its content.
            Column(modifier = Modifier.fillMaxSize()) {
                // The retry callback only emits NavigationEvent.Retry, and reloading is left to
                // whoever handles onEvent; the error view receives uiModel unchanged.
                CatErrorComponent(
                    error = uiState.uiModel,
                    onRetry = {
                        onEvent(
                            NavigationEvent.Retry
                        )
                    }
                )
            }
        }

        is ScreenState.Success -> {

            // The Box lets the simulation action, declared after the Column, be aligned to the
            // bottom end and drawn over the scrolling content instead of being placed after it in
            // the scroll.
            Box {
                // background comes after verticalScroll, so the gradient is painted on the
                // scrolled content and moves with it rather than staying fixed behind it. Both
                // gradient colors are resolved from the game theme on each composition.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .fillMaxSize()
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    gameTheme.colors.gradientStartColor.resolve(),
                                    gameTheme.colors.gradientEndColor.resolve()
                                )
                            )
                        )
                ) {
                    // SpaceBetween pushes the title to the start and the video button, when shown,
                    // to the end.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = when (windowSize.width) {
                                    // A Compact width gives 16dp on each side; a Medium or
                                    // Expanded width gives 80dp on each side. The vertical padding
                                    // is 8dp in every case.
                                    WindowSizeClass.Compact -> 16.dp
                                    WindowSizeClass.Medium, WindowSizeClass.Expanded ->
                                        80.dp
                                },
                                vertical = 8.dp
                            ),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The title comes from header, which every success model exposes, so it is
                        // drawn before the type-specific dispatch below.
                        stringTextComponent(
                            text = uiState.uiModel.header.title,
                            color = AppColors.toneBigH0,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // Reading videoState.value during composition makes the button appear or
                        // disappear when the State changes; a null value shows no button. The
                        // non-null url is captured so the click sends the URL that was shown.
                        videoState.value?.let { url ->
                            ButtonComponent(
                                text = stringResource(R.string.draw_result_details_video),
                                elevation = ButtonDefaults.elevation(0.dp),
                                backgroundColor = MaterialTheme.colors.surface,
                                contentColor = AppColors.toneBigH0,
                                onClick = {
                                    onEvent(
                                        NavigationEvent.Video(url)
                                    )
                                }
                            )
                        }
                    }
                    // Built once and passed to every game component so they share the same sheet
                    // look. clip comes before background so the background takes the 16dp rounded
                    // top corners, and padding comes last so the 16dp gap sits inside the colored
                    // sheet.
                    val modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                        .background(MaterialTheme.colors.background)
                        .padding(top = 16.dp)
                    // Dispatch is by the runtime type of the model. A model of none of the six
                    // listed types leaves the area under the header empty.
                    when (val uiModel = uiState.uiModel) {
                        is DrawResultDetailsCrescendoUIModel -> {
                            // Like every branch here, the phone-dialer callback only emits
                            // NavigationEvent.ServiceClient.
                            DrawResultDetailsCrescendoComponent(
                                modifier = modifier,
                                gameTheme = gameTheme,
                                uiModel = uiModel,
                                windowSize = windowSize,
                                onOpenPhoneDialer = {  onEvent(
                                    NavigationEvent.ServiceClient,
                                ) }
                            )
                        }

                        is DrawResultDetailsAmigoUIModel -> {
                            // Amigo reports selection through onItemClick, and its value is
                            // forwarded as NavigationEvent.SelectShare.
                            DrawResultDetailsAmigoComponent(
                                modifier = modifier,
                                gameTheme = gameTheme,
                                uiModel = uiModel,
                                windowSize = windowSize,
                                onOpenPhoneDialer = {  onEvent(
                                    NavigationEvent.ServiceClient,
                                ) },
                                onItemClick = {
                                    onEvent(
                                        NavigationEvent.SelectShare(it)
                                    )
                                }
                            )
                        }

                        is DrawResultDetailsLotoUIModel -> {
                            // Loto, like Crescendo, Edms and Euml, gets only the dialer callback
                            // and has no selection event.
                            DrawResultDetailsLotoComponent(
                                modifier = modifier,
                                gameTheme = gameTheme,
                                uiModel = uiModel,
                                windowSize = windowSize,
                                onOpenPhoneDialer = {  onEvent(
                                    NavigationEvent.ServiceClient,
                                ) }

                            )
                        }

                        is DrawResultDetailsEdmsUIModel -> {
                            // Same wiring as the Loto branch, with the Edms model.
                            DrawResultDetailsEdmsComponent(
                                modifier = modifier,
                                gameTheme = gameTheme,
                                uiModel = uiModel,
                                windowSize = windowSize,
                                onOpenPhoneDialer = {  onEvent(
                                    NavigationEvent.ServiceClient,
                                ) }
                            )
                        }

                        is DrawResultDetailsEumlUIModel -> {
                            // Same wiring as the Loto branch, with the Euml model.
                            DrawResultDetailsEumlComponent(
                                modifier = modifier,
                                gameTheme = gameTheme,
                                uiModel = uiModel,
                                windowSize = windowSize,
                                onOpenPhoneDialer = {  onEvent(
                                    NavigationEvent.ServiceClient,
                                ) }
                            )
                        }

                        is DrawResultDetailsKenoUIModel -> {
                            // Keno reports selection through onSharesSelected, mapped to the same
                            // SelectShare event as Amigo's onItemClick, so the handler gets one
                            // event type for both games.
                            DrawResultDetailsKenoComponent(
                                modifier = modifier,
                                gameTheme = gameTheme,
                                uiModel = uiModel,
                                windowSize = windowSize,
                                onOpenPhoneDialer = {  onEvent(
                                    NavigationEvent.ServiceClient,
                                ) },
                                onSharesSelected = {
                                    onEvent(
                                        NavigationEvent.SelectShare(it)
                                    )
                                }
                            )
                        }

                    }
                }
                // With null parameters no simulation action is drawn at all; otherwise the same
                // parameters are passed into every event the action can send.
                uiState.uiModel.simulationCreationParameters?.let { configParam: SimulationCreationParameters ->
                    if (isFavoriteEnabled) {
                        // With favorites enabled, a compact animated button is shown. A tap always
                        // sends Simulate, and a long press goes to the favorites flow.
                        LottieButtonComponent(
                            modifier = Modifier.align(Alignment.BottomEnd),
                            lottieResId = R.raw.favorites,
                            iconColor = colorResource(R.color.draw_result_details_simulation_content),
                            backgroundColor = MaterialTheme.colors.surface,
                            onClick = {
                                onEvent(
                                    NavigationEvent.Simulate(configParam)
                                )
                            },
                            // Opens the existing favorites when there are some, otherwise starts creating one
                            onLongClick = {
                                onEvent(
                                    if (uiState.hasFavorite) {
                                        // hasFavorite is read when the long press happens, from
                                        // the uiState captured by this composition, and it picks
                                        // which event is sent.
                                        NavigationEvent.FavoriteList(configParam)
                                    } else {
                                        // Sent with the same configParam when hasFavorite is
                                        // false.
                                        NavigationEvent.AlbeVex(configParam)
                                    }
                                )
                            }
                        )
                    } else {
                        // Without favorites, only a tap is handled, so no favorites event can come
                        // from this button. fillMaxWidth comes before padding, so the button spans
                        // the width minus 16dp on each side. Its elevation of 8dp lifts it above
                        // the content, unlike the flat video button.
                        ButtonComponent(
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .fillMaxWidth()
                                .padding(16.dp),
                            text = stringResource(R.string.draw_result_details_simulation),
                            elevation = ButtonDefaults.elevation(8.dp),
                            backgroundColor = MaterialTheme.colors.surface,
                            contentColor = colorResource(R.color.draw_result_details_simulation_content),
                            leadingIcon = ImageVector.vectorResource(R.drawable.ic_simulation),
                            onClick = {
                                onEvent(
                                    NavigationEvent.Simulate(configParam)
                                )
                            }
                        )
                    }
                }

            }
        }
    }
}
