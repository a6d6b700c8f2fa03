/*
 * Renders the personal-space screen in a connected and a disconnected variant, both handing their
 * content to one private scaffold that lays everything out in a lazy vertical list. Each variant
 * fills composable header and footer slots and turns button and link taps into navigation events
 * passed to the caller's onEvent, so no navigation happens here. The scaffold reads the hosting
 * activity's window width to decide whether the warning banner is enabled. List items come in a
 * fixed order: header, optional banner, sections, footer, launcher info, then experiments info
 * when there is any.
 */
package app.myspace.sections

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.banner.TextUIModel
import app.banner.WarningMessageUIModel
import app.ext2.isCompactWindow
import app.resources.R
import app.ui.component.LauncherInfo
import app.ui.component.TextButtonComponent
import app.ui.component.WarningMessage
import app.ui.component.render
import app.ui.spacer.VerticalSpacer as MySpaceContentSpacer
import app.ui.text.stringTextComponent
import myspace.uimodel.MySpaceConnectedUIModel
import myspace.uimodel.MySpaceDisconnectedUIModel
import myspace.uimodel.Effect as MySpaceEvent
import myspace.uimodel.MySpaceSectionUIModel

/**
 * Connected variant: the header shows the wallet block only when the model has a wallet, then the
 * user buttons, whose primary tap emits Withdrawal and secondary tap emits Payment; the footer
 * adds a logout button and an optional last-login line.
 */
@Composable
internal fun MySpaceConnectedScreen(
    onEvent: (MySpaceEvent) -> Unit,
    uiModel: MySpaceConnectedUIModel,
) {
    MySpaceScreenScaffold(
        onEvent = onEvent,
        banner = uiModel.messageInfo,
        sections = uiModel.sections,
        launcherInfo = uiModel.launcherInfo,
        experimentsInfo = uiModel.experimentsInfo,
        header = {
            uiModel.wallet?.let { wallet ->
                MySpaceWalletComponent(
                    uiModel = wallet.walletAmount,
                )
                // The other amounts block and its 8.dp gap appear only inside a present wallet that
                // has other amounts.
                wallet.otherAmounts?.let { otherAmounts ->
                    MySpaceContentSpacer(8.dp)
                    // The withdrawable-amount tap carries the connected model's gains into the
                    // OpenWithdrawal event, while the e-credit tap sends a bare OpenECR.
                    MySpaceAmountsComponent(
                        uiModels = otherAmounts,
                        onWithdrawableAmountClick = { onEvent(MySpaceEvent.Navigation.OpenWithdrawal(uiModel.gains)) },
                        onEcreditAmountClick = { onEvent(MySpaceEvent.Navigation.OpenECR) },
                    )
                }

                // This 16.dp gap is emitted only when a wallet exists, so without a wallet the
                // user buttons start at the top of the header.
                MySpaceContentSpacer(16.dp)
            }

            MySpaceUserButtonsComponent(
                primaryButtonUIModel = uiModel.primaryButton,
                secondaryButtonUIModel = uiModel.secondaryButton,
                onPrimaryButtonClick = { onEvent(MySpaceEvent.Navigation.Withdrawal) },
                onSecondaryButtonClick = { onEvent(MySpaceEvent.Navigation.Payment) },
            )
        },
        footer = {
            TextButtonComponent(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                text = stringResource(R.string.my_space_logout),
                textColor = colorResource(R.color.my_space_logout_text),
                contentPadding = PaddingValues(all = 16.dp),
                fontWeight = FontWeight.Bold,
            ) {
                // The logout tap only emits the event; what logging out does is up to whoever
                // receives onEvent.
                onEvent(MySpaceEvent.Navigation.Logout)
            }

            uiModel.lastLoginDate?.let { lastLoginDate ->
                stringTextComponent(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = 16.dp),
                    text = lastLoginDate,
                    color = colorResource(R.color.my_space_last_login_text),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                )

                // The 4.dp gap sits inside the let block, so it appears only when a last-login
                // date is present.
                MySpaceContentSpacer(4.dp)
            }
        }
    )
}

/**
 * Disconnected variant: no wallet and no footer, so the scaffold's empty default footer yields an
 * empty column; the same button slots here map primary to Register and secondary to Login.
 */
@Composable
internal fun MySpaceDisconnectedScreen(
    onEvent: (MySpaceEvent) -> Unit,
    uiModel: MySpaceDisconnectedUIModel,
) {
    MySpaceScreenScaffold(
        onEvent = onEvent,
        banner = uiModel.messageInfo,
        sections = uiModel.sections,
        launcherInfo = uiModel.launcherInfo,
        experimentsInfo = uiModel.experimentsInfo,
        header = {
            MySpaceUserButtonsComponent(
                primaryButtonUIModel = uiModel.primaryButton,
                secondaryButtonUIModel = uiModel.secondaryButton,
                onPrimaryButtonClick = { onEvent(MySpaceEvent.Navigation.Register) },
                onSecondaryButtonClick = { onEvent(MySpaceEvent.Navigation.Login) },
            )
        }
    )
}

/**
 * Header and footer are ColumnScope lambdas so callers can use align, and each is wrapped in a
 * full-width, horizontally centred Column inside its own list item.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Suppress("LongParameterList")
@Composable
private fun MySpaceScreenScaffold(
    onEvent: (MySpaceEvent) -> Unit,
    banner: WarningMessageUIModel?,
    sections: List<MySpaceSectionUIModel>,
    launcherInfo: List<String>,
    experimentsInfo: List<TextUIModel>,
    header: @Composable ColumnScope.() -> Unit = {},
    footer: @Composable ColumnScope.() -> Unit = {},
) {
    // The safe cast yields null instead of throwing when the composition's context is not an
    // Activity.
    val activity: Activity? = LocalContext.current as? Activity
    // Without a hosting activity the compact layout is assumed.
    val isCompact: Boolean = activity?.let { act ->
        val windowSizeClass = calculateWindowSizeClass(activity = act)
        // Whether a width class counts as compact is decided entirely by the isCompactWindow
        // extension.
        windowSizeClass.widthSizeClass.isCompactWindow()
    } ?: true

    // The 16.dp vertical content padding adds space before the first item and after the last one.
    LazyColumn(
        contentPadding = PaddingValues(
            vertical = 16.dp,
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The whole header is one item, so it is composed and scrolled as a single unit.
        item {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                header()
            }
        }

        // The banner item is added only for a non-null banner, and its own 16.dp spacer separates
        // it from the header.
        banner?.let {
            item {
                Spacer(modifier = Modifier.height(16.dp))

                Box(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Enabled follows isCompact, so on wider windows, or never when no activity is
                    // found, the banner gets enabled = false; link taps forward the url as
                    // OpenMessageInfo.
                    WarningMessage(
                        enabled = isCompact,
                        uiModel = it,
                        onLinkClick = { url ->
                            onEvent(MySpaceEvent.Navigation.OpenMessageInfo(url))
                        },
                    )
                }
            }
        }

        item {
            // Sections receive onEvent directly, so their taps go through the same callback as the
            // rest of the screen.
            MySpaceSectionsComponent(
                onEvent = onEvent,
                uiModel = sections,
            )
        }

        item {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                footer()
            }
        }

        // Launcher info is always added, even for an empty list, and the colour resource is passed
        // through its index parameter.
        item {
            Spacer(modifier = Modifier.height(16.dp))

            LauncherInfo(
                uiModel = launcherInfo,
                index = R.color.my_space_launcher_info_text
            )
        }

        // When there is no experiments info the item is skipped entirely, so no trailing 16.dp gap
        // appears either.
        if (experimentsInfo.isNotEmpty()) {
            item {
                Column(
                    horizontalAlignment = Alignment.Start,
                ) {
                    MySpaceContentSpacer(16.dp)

                    render(Modifier.fillMaxWidth(), experimentsInfo)
                }
            }
        }
    }
}
