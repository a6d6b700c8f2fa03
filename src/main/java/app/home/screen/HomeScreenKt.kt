/*
 * Renders the games home screen from the view model's state. The four flows are collected with
 * lifecycle awareness, and each emission recomposes the screen. SlicesAnimatedContent switches
 * between error, loading and success content. The success content wires every tile, banner and
 * button interaction into viewModel.onEvent and overlays a user info card when one is present.
 * Countdown text reaches banners through viewModel.computeCountdown or updateCountdown, and only
 * when both a reference time and a timer value exist. isVisible is the one piece of local state
 * shared across branches.
 */
package app.home.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.home.HomeAction
import app.home.SlicesState
import app.di3.GamesHomeViewModel
import app.home.action.ClickAction as SlicesUIEvent
import app.banner.CountdownBannerModel
import app.banner.TextUIModel
import app.countdown.CountdownTimerUIModel
import app.redirection.RedirectionType
import banner.tracking.toTrackingLabel
import app.ui.animation.SlicesAnimatedContent
import app.ui.component.CatErrorComponent
import app.ui.component.LoaderComponent
import app.certification.card.CertificationCardComponent
import app.mission.ui.PromotionItem as UserInfoBannerUIModel
import app.userinfo.card.UserInfoCountdownCard
import dorvilio.userInfoCard
import java.time.OffsetDateTime

/**
 * createSlicesUIEventByBanner turns a banner click into an event or null, and header is handed on
 * unchanged to HomeSuccessScreen.
 */
@Composable
fun HomeScreen(
    viewModel: GamesHomeViewModel,
    createSlicesUIEventByBanner: (CountdownBannerModel, RedirectionType) -> SlicesUIEvent?,
    header: (Float) -> Unit,
) {
    // Reading .value here ties recomposition to every new uiState emission, and collection pauses
    // while the lifecycle is below STARTED.
    val state: SlicesState = viewModel.uiState.collectAsStateWithLifecycle().value
    // This is a nullable time value passed to computeCountdown and updateCountdown. Banner timers stay
    // off while it is null.
    val homeUseCase: OffsetDateTime? = viewModel.currentDateFlow.collectAsStateWithLifecycle().value
    val obteVikAmount: Long? = viewModel.obteVikAmount.collectAsStateWithLifecycle().value
    val userInfoBanner: UserInfoBannerUIModel? = viewModel.userInfoBanner.collectAsStateWithLifecycle().value

    // isVisible is remembered across recompositions and starts false. Only the success branch
    // writes it, and this function never sets it back to false.
    var isVisible by remember { mutableStateOf(false) }

    // Each branch reads from the lambda's stateTarget rather than from state.
    SlicesAnimatedContent(
        targetState = state,
        contentDisplayed = isVisible
    ) { stateTarget ->
        when (stateTarget) {
            is SlicesState.ErrorSlicesState -> {
                // Error content spans the full width and sits at the top, centred horizontally.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Retry sends HomeAction.DorviLio, which is the same action that
                    // onDorviLioClick sends from the success branch.
                    CatErrorComponent(
                        error = stateTarget.uiModel,
                        onRetry = {
                            viewModel.onEvent(HomeAction.DorviLio)
                        }
                    )
                }
            }

            // LoadingSlicesState is matched by equality rather than by type, because it is a
            // single object.
            SlicesState.LoadingSlicesState -> {
                LoaderComponent()
            }

            is SlicesState.SuccessSlicesState -> {
                // This write happens during composition. Later writes of the same true value leave
                // the state unchanged and do not trigger another recomposition.
                isVisible = true
                // remainingTime returns null when the countdown has no endAt or homeUseCase is
                // null; otherwise it returns computeCountdown(homeUseCase, endAt). For example, a
                // banner with endAt set but before the first date emission shows no timer.
                HomeSuccessScreen(
                    uiState = stateTarget,
                    header = header,
                    onTileClick = { route, trackingData ->
                        viewModel.onEvent(SlicesUIEvent.TileClick(route, trackingData))
                    },
                    onTileLongClick = { gameType, gameCode, offerCode ->
                        viewModel.onEvent(
                            SlicesUIEvent.TileLongClick(
                                gameType = gameType,
                                gameCode = gameCode,
                                offerCode = offerCode
                            )
                        )
                    },
                    onBannerDisplay = { trackingData ->
                        viewModel.onEvent(
                            SlicesUIEvent.DisplayBanner(
                                trackingData = trackingData
                            )
                        )
                    },
                    onBannerClick = { banner, redirectionType ->
                        val event = createSlicesUIEventByBanner(
                            banner, redirectionType
                        )
                        if (event != null) {
                            // A null result from createSlicesUIEventByBanner drops the click and
                            // sends nothing.
                            viewModel.onEvent(event)
                        }
                    },
                    onInpesClick = { viewModel.onEvent(HomeAction.Inpes) },
                    onDorviLioClick = { viewModel.onEvent(HomeAction.DorviLio) },
                    remainingTime = { countdownUIModel ->
                        countdownUIModel.endAt?.let { endAt ->
                            homeUseCase?.let { viewModel.computeCountdown(it, endAt) }
                        }
                    },
                    remainingTimeCells = { uiModel ->
                        // Without a homeUseCase reference time or a timer on the banner, the
                        // banner gets no timer model.
                        uiModel.eventTemplateUIModel.countdownTimer?.let { timer ->
                            homeUseCase?.let { viewModel.updateCountdown(it, timer) }
                        }
                    },
                    mediaSourceFactory = viewModel.mediaSourceFactory,
                )
                // The card is composed after HomeSuccessScreen in the same content block, so it
                // draws on top. Because visible is fixed at true, the card appears or disappears
                // with userInfoBanner itself. A click maps each subtype to its own action,
                // carrying the id, the tracking label and the subtype's payload.
                userInfoBanner?.let { banner ->
                    UserInfoBanner(
                        banner = banner,
                        visible = true,
                        onClick = {
                            viewModel.onEvent(
                                when (banner) {
                                    is UserInfoBannerUIModel.Certification -> HomeAction.OpenCertification(
                                        banner.id,
                                        banner.toTrackingLabel(),
                                        banner.certification.certificationData
                                    )

                                    is UserInfoBannerUIModel.Promotion -> HomeAction.OpenPromotion(
                                        banner.id,
                                        banner.toTrackingLabel(),
                                        banner.promotionDetailsModel
                                    )
                                }
                            )
                        },
                        onClose = {
                            viewModel.onEvent(
                                HomeAction.CloseUserInfoBanner(banner.id, banner.toTrackingLabel())
                            )
                        },
                        remainingTime = { model ->
                            model.endAt?.let { endAt ->
                                homeUseCase?.let { viewModel.computeCountdown(it, endAt) }
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Shows nothing for a null banner. Otherwise visible drives the enter and exit animations, and
 * remainingTime supplies countdown text for promotion banners.
 */
@Composable
fun UserInfoBanner(
    banner: UserInfoBannerUIModel?,
    visible: Boolean,
    onClick: () -> Unit,
    onClose: () -> Unit,
    remainingTime: (CountdownTimerUIModel) -> TextUIModel?
) {
    // The box anchors at TopStart, but the animated card inside it is aligned to BottomCenter.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        if (banner != null) {
            // On enter, the card fades in while expanding out of the bottom centre. On exit, it
            // shrinks toward the same point while fading out.
            AnimatedVisibility(
                visible = visible,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = fadeIn() + expandIn(expandFrom = Alignment.BottomCenter),
                exit = shrinkOut(shrinkTowards = Alignment.BottomCenter) + fadeOut()
            ) {
                // For a Certification banner the safe cast gives null, so userInfoCard receives no
                // background image.
                with(banner as? UserInfoBannerUIModel.Promotion) {
                    userInfoCard(
                        image = this?.backgroundImage,
                        onClose = onClose,
                        onClick = onClick
                    ) {
                        // The when covers both subtypes, and smart casting gives each branch typed
                        // access to the banner.
                        when (banner) {
                            is UserInfoBannerUIModel.Promotion -> {
                                // Refresh the remaining time before showing the countdown
                                UserInfoCountdownCard(
                                    banner.copy(
                                        countdownUIModel = banner.countdownUIModel?.let {
                                            // If countdownUIModel is null, it stays null and
                                            // remainingTime is never called. Otherwise the copy's
                                            // remainingTime is replaced with the lambda's result,
                                            // which may be null.
                                            it.copy(remainingTime = remainingTime(it))
                                        }
                                    )
                                )
                            }

                            is UserInfoBannerUIModel.Certification -> {
                                // A certification banner is passed as-is, with no countdown
                                // refresh.
                                CertificationCardComponent(banner)
                            }
                        }
                    }
                }
            }
        }
    }
}
