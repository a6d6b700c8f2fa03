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
import app.slices.SlicesUIEvent
import app.banner.BannerEventUIModel
import app.banner.RemainingTimeUIModel
import app.countdown.CountdownTimerUIModel
import app.navigation.RedirectionType
import app.tracking.toTrackingModel
import app.ui.animation.SlicesAnimatedContent
import app.ui.component.CatErrorComponent
import app.ui.component.LoaderComponent
import app.certification.card.CertificationCardComponent
import app.userinfo.UserInfoBannerUIModel
import app.userinfo.card.UserInfoCountdownCard
import dorvilio.UserInfoCard
import java.time.OffsetDateTime

@Composable
fun HomeScreen(
    viewModel: GamesHomeViewModel,
    createSlicesUIEventByBanner: (BannerEventUIModel, RedirectionType) -> SlicesUIEvent?,
    header: (Float) -> Unit,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so these
    // values can lag until the screen is started again.
    val state: SlicesState = viewModel.uiState.collectAsStateWithLifecycle().value
    // This is a nullable time value passed to computeCountdown and refreshTimer. Tile timers stay
    // off while it is null.
    val homeUseCase: OffsetDateTime? = viewModel.homeUseCase.collectAsStateWithLifecycle().value
    val obteVikAmount: Long? = viewModel.obteVikAmount.collectAsStateWithLifecycle().value
    val userInfoBanner: UserInfoBannerUIModel? = viewModel.userInfoBanner.collectAsStateWithLifecycle().value

    // remember keeps this across recompositions but not across configuration changes, so it starts
    // false again after recreation.
    var isVisible by remember { mutableStateOf(false) }

    SlicesAnimatedContent(
        targetState = state,
        isUserInfoBannerVisible = isVisible
    ) { stateTarget ->
        when (stateTarget) {
            is SlicesState.ErrorSlicesState -> {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CatErrorComponent(
                        uiModel = stateTarget.uiModel,
                        onRetry = {
                            viewModel.onEvent(HomeAction.DorviLio)
                        }
                    )
                }
            }

            SlicesState.LoadingSlicesState -> {
                LoaderComponent()
            }

            is SlicesState.SuccessSlicesState -> {
                // This write happens during composition, and nothing shown ever sets it back to
                // false. Once a success state has been shown, SlicesAnimatedContent keeps treating
                // the banner as visible, even after a later error or loading state.
                isVisible = true
                HomeSuccessScreen(
                    slicesState = stateTarget,
                    header = header,
                    dorviLio = viewModel.uiStateFlow,
                    onEvent = {
                        viewModel.onEvent(HomeAction.Refresh)
                    },
                    onOpenPromotion = {
                        viewModel.onEvent(HomeAction.OpenPromotion)
                    },
                    onGameClick = { gameType, gameCode, offerCode ->
                        viewModel.onSlicesUIEvent(
                            SlicesUIEvent.OpenGame(
                                gameType = gameType,
                                gameCode = gameCode,
                                offerCode = offerCode
                            )
                        )
                    },
                    onTrackingData = { trackingData ->
                        viewModel.onSlicesUIEvent(
                            SlicesUIEvent.DisplayBanner(
                                trackingData = trackingData
                            )
                        )
                    },
                    onBannerRedirect = { banner, redirectionType ->
                        val event = createSlicesUIEventByBanner(
                            banner, redirectionType
                        )
                        if (event != null) {
                            // A banner for which the factory returns no event is ignored, and
                            // nothing is sent to the view model.
                            viewModel.onSlicesUIEvent(event)
                        }
                    },
                    onRouteClick = { route, trackingData ->
                        viewModel.onSlicesUIEvent(SlicesUIEvent.TileClick(route, trackingData))
                    },
                    remainingTime = { countdownUIModel ->
                        viewModel.computeCountdown(homeUseCase, countdownUIModel.endAt)
                    },
                    tileTimer = { uiModel ->
                        if (homeUseCase != null && uiModel.content.timer != null) {
                            // The null check above is repeated here because timer is read through
                            // a nested property chain and is not smart-cast. The let block passes
                            // on refreshTimer's result.
                            uiModel.content.timer?.let { timer ->
                                viewModel.refreshTimer(homeUseCase, timer)
                            }
                        } else {
                            // Without a homeUseCase reference time or a timer on the tile, the
                            // tile gets no timer model.
                            null
                        }
                    },
                    obteVikAmount = obteVikAmount,
                    displayConfig = viewModel.displayConfig,
                )
                // The user info banner is drawn only inside the success branch. It is always
                // passed visible = true, so its exit transition never runs from here.
                userInfoBanner?.let { banner ->
                    UserInfoBanner(
                        banner = banner,
                        visible = true,
                        onClick = {
                            viewModel.onEvent(
                                when (banner) {
                                    is UserInfoBannerUIModel.Certification -> HomeAction.OpenCertification(
                                        banner.id,
                                        banner.toTrackingModel(),
                                        banner.details.code
                                    )

                                    is UserInfoBannerUIModel.BannerSliceModel -> HomeAction.OpenUserInfoLink(
                                        banner.id,
                                        banner.toTrackingModel(),
                                        banner.deepLink
                                    )
                                }
                            )
                        },
                        onClose = {
                            viewModel.onEvent(
                                HomeAction.CloseUserInfoBanner(banner.id, banner.toTrackingModel())
                            )
                        },
                        remainingTime = { model ->
                            viewModel.computeCountdown(homeUseCase, model.endAt)
                        }
                    )
                }
            }
        }
    }
}

@Composable
fun UserInfoBanner(
    banner: UserInfoBannerUIModel?,
    visible: Boolean,
    onClick: () -> Unit,
    onClose: () -> Unit,
    remainingTime: (CountdownTimerUIModel) -> RemainingTimeUIModel
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // A null banner still leaves an empty full-width Box in the layout.
        if (banner != null) {
            AnimatedVisibility(
                visible = visible,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = fadeIn() + expandIn(expandFrom = Alignment.BottomCenter),
                exit = shrinkOut(shrinkTowards = Alignment.BottomCenter) + fadeOut()
            ) {
                // For a Certification banner the cast yields null, so title and countdown are
                // passed as null and only the card content below differs.
                with(banner as? UserInfoBannerUIModel.BannerSliceModel) {
                    UserInfoCard(
                        title = this?.name,
                        countdown = this?.countdown,
                        onClose = onClose,
                        onClick = onClick
                    ) {
                        // This when has exactly the two subtypes also handled in HomeScreen's
                        // onClick. A new UserInfoBannerUIModel subtype needs a branch in both
                        // places.
                        when (banner) {
                            is UserInfoBannerUIModel.BannerSliceModel -> {
                                // Refresh the remaining time before showing the countdown
                                UserInfoCountdownCard(
                                    banner.copy(
                                        countdownModel = banner.countdownModel?.let {
                                            // This runs on every recomposition, so the remaining
                                            // time shown is only as fresh as the latest
                                            // recomposition or the latest homeUseCase value.
                                            it.copy(remainingTime = remainingTime(it))
                                        }
                                    )
                                )
                            }

                            is UserInfoBannerUIModel.Certification -> {
                                CertificationCardComponent(banner)
                            }
                        }
                    }
                }
            }
        }
    }
}
