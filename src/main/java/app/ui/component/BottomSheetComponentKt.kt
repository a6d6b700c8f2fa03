package app.ui.component

import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetState
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.R
import app.ui.text.stringTextComponent as AppText
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.theme2.SurfaceThemedColors
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Composant de bottom sheet standard de l'application.
 *
 * Ce composant fournit une bottom sheet cohérente avec le design system de l'app :
 * - Coins supérieurs arrondis
 * - Couleur de fond thématique via ThemedColor2
 * - Fermeture via le bouton retour, le header ou le bouton optionnel
 * - Retrait automatique de la vue lorsque la bottom sheet est masquée
 *
 * @param parent Container parent pour la suppression de la vue
 * @param composeView Vue Compose à retirer une fois la bottom sheet masquée
 * @param title Titre affiché en haut de la bottom sheet
 * @param onClose Action appelée lorsque la bottom sheet est masquée
 * @param content Contenu Compose à afficher dans la bottom sheet
 * @param isCancelable Affiche un bouton de fermeture sous le contenu
 */
@Composable
fun BottomSheetComponent(
    parent: ViewGroup,
    composeView: ComposeView,
    title: String,
    onClose: () -> Unit,
    content: @Composable () -> Unit,
    isCancelable: Boolean = false,
    fullHeight: Boolean = false
) {

    // Log tag taken from the parent's class name.
    val tag = parent.javaClass.simpleName

    // État et couleurs
    val sheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Expanded // Initialement étendue
    )

    val coroutineScope = rememberCoroutineScope()

    // Back is intercepted only while the sheet is visible. It animates the sheet closed and the
    // Hidden branch below does the removal.
    BackHandler(enabled = sheetState.isVisible) {
        coroutineScope.launch {
            sheetState.hide()
        }
    }

    val sheetBackgroundColor = SurfaceThemedColors.light.get()
    val sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)

    // Bottom sheet avec scrim
    ModalBottomSheetLayout(
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState,
        sheetShape = sheetShape,
        sheetBackgroundColor = sheetBackgroundColor,
        sheetContent = {
            Column {
                // The header does not remove the view itself. It hides the sheet and lets the
                // effect on currentValue clean up.
                Header(onClose = {
                    coroutineScope.launch {
                        sheetState.hide()
                    }
                })
                Spacer(modifier = Modifier.height(8.dp))
                Title(title)
            }

            // A full-height sheet lets its content take the whole screen height.
            Box(
                modifier = Modifier
                    .padding(16.dp)
                    .then(if (fullHeight) Modifier.fillMaxHeight() else Modifier),
            ) {
                content()
            }

            if (isCancelable) {
                // This button closes through the same hide path as the header, so removal still
                // goes through the Hidden branch.
                OutlinedButtonComponent(
                    modifier = Modifier
                        .width(280.dp)
                        .wrapContentHeight()
                        .align(Alignment.CenterHorizontally),
                    text = stringResource(R.string.close),
                    contentColor = GameColors.toneBigH0,
                    borderColor = colorResource(R.color.bottom_sheet_button),
                    onClick = {
                        coroutineScope.launch {
                            sheetState.hide()
                        }
                    }
                )
                // Bottom margin under the close button so it does not touch the sheet edge.
                Spacer(modifier = Modifier.height(16.dp))

            }
        },
        content = {
        }
    )

    // Retire la vue quand la bottom sheet est masquée
    LaunchedEffect(sheetState.currentValue) {
        // Back, the header button, the close button and any other hide all end in Hidden, so
        // cleanup happens only here. Other states are only logged.
        when (sheetState.currentValue) {
            ModalBottomSheetValue.Hidden -> {
                // onClose runs before composeView is detached from parent.
                onClose()
                parent.removeView(composeView)
            }

            else -> Timber.tag(tag).i("Bottom sheet ${sheetState.currentValue} state")
        }
    }
}
/**
 * Scaffold avec bottom sheet qui s'adapte au layout.
 *
 * Utilise BottomSheetScaffold pour permettre une intégration native,
 * avec gestion des états étendu/réduit et suivi de la hauteur de la feuille.
 *
 * @param bottomSheetScaffoldState État du scaffold (paramètre obligatoire)
 * @param onBackClick Action à effectuer lors du clic sur le bouton retour quand la feuille est ouverte
 * @param onDismiss Action appelée lorsque la feuille est réduite après avoir été étendue
 * @param sheetPeekHeight Si vrai, la hauteur de l'écran principal suit la hauteur de la feuille ouverte
 * @param bottomSheetContent Contenu à afficher dans la bottom sheet
 * @param screenContent Contenu à afficher dans l'écran principal
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetScaffold(
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    onBackClick: () -> Unit,
    onDismiss: () -> Unit = {},
    sheetPeekHeight: Boolean = false,
    bottomSheetContent: @Composable () -> Unit,
    screenContent: @Composable () -> Unit
) {

    // État pour le offset de la bottom sheet (réduit la hauteur de l'écran principal)
    var bottomSheetOffset by remember { mutableStateOf(0.dp) }
    // Density used to turn the measured pixel height of the sheet into dp.
    val configuration = LocalDensity.current
    // Bottom sheet est considérée comme ouverte seulement si elle est complètement étendue
    val isBottomSheetOpen by remember(bottomSheetScaffoldState.bottomSheetState.progress) {
        derivedStateOf {
            // Once settled in any state, progress reads 1f, so isExpanded is also needed. During a
            // drag or animation progress is below 1f, so the sheet does not count as open.
            bottomSheetScaffoldState.bottomSheetState.progress == 1f && bottomSheetScaffoldState.bottomSheetState.isExpanded
        }
    }

    // Fires onDismiss on collapse only after the sheet has been expanded once.
    OnDismissBottomSheet(bottomSheetScaffoldState.bottomSheetState, onDismiss)

    // BoxWithConstraints supplies maxHeight, which the main screen height is computed from.
    BoxWithConstraints {
        // Back is handled only when the sheet is fully expanded. While it is moving or collapsed,
        // back goes to other handlers.
        BackHandler(enabled = isBottomSheetOpen) { onBackClick() }

        // With a peek height of 0 dp, a collapsed sheet is fully off screen, so collapsed is
        // treated as dismissed.
        androidx.compose.material.BottomSheetScaffold(
            scaffoldState = bottomSheetScaffoldState,
            sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            sheetBackgroundColor = colorResource(R.color.bottom_sheet_background),
            sheetPeekHeight = 0.dp,
            sheetContent = {
                Box(
                    modifier = Modifier
                        .onGloballyPositioned {
                            // When sheetPeekHeight is false, bottomSheetOffset stays 0 dp and the
                            // main screen keeps the full maxHeight.
                            if (!sheetPeekHeight) return@onGloballyPositioned
                            val progress = bottomSheetScaffoldState.bottomSheetState.progress
                            val sheetHeight = with(configuration) { it.size.height.toDp() }
                            // The offset is captured once, when the sheet first becomes fully
                            // open. Example: maxHeight 800 dp and a 300 dp sheet leave the main
                            // screen 500 dp tall.
                            if (bottomSheetOffset == 0.dp && isBottomSheetOpen) {
                                bottomSheetOffset = sheetHeight
                            } else if (bottomSheetOffset != 0.dp && isBottomSheetOpen && progress < 1f) {
                                bottomSheetOffset = sheetHeight * -progress
                            } else if (bottomSheetOffset != 0.dp && !isBottomSheetOpen) {
                                // When the sheet is no longer fully open, the main screen gets its
                                // full height back.
                                bottomSheetOffset = 0.dp
                            }
                        }
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                    bottomSheetContent()
                }
            }
        ) {
            // Écran principal, réduit de la hauteur de la feuille ouverte
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(maxHeight - bottomSheetOffset)
            ) {
                screenContent()
            }
        }
    }
}

/**
 * Header de la bottom sheet avec poignée et bouton de fermeture.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Header(
    onClose: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        val color = GameColors.toneP
        val tonedColor = GameColors.toneE
        // The handle and the close button background share this color.
        val tonedColor2 = ThemedColor(tonedColor, color).get()

        Divider(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 16.dp)
                .width(40.dp)
                .clip(CircleShape),
            color = tonedColor2,
            thickness = 5.dp
        )

        // Turns off the minimum touch-target enforcement so the IconButton keeps its 24 dp size
        // instead of being enlarged.
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 16.dp, end = 16.dp)
                    .size(24.dp),
                interactionSource = remember { MutableInteractionSource() }
            ) {
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(24.dp)
                        .background(tonedColor2),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Fermer",
                        modifier = Modifier.size(16.dp),
                        tint = colorResource(R.color.bottom_sheet_close_icon)
                    )
                }
            }
        }
    }
}

/**
 * Appelle onDismiss quand la feuille est réduite après avoir été étendue au moins une fois.
 */
@Composable
private fun OnDismissBottomSheet(
    bottomSheetState: BottomSheetState,
    onDismiss: () -> Unit
) {
    // Without this flag the initial collapsed state, with the sheet never shown, would fire
    // onDismiss. It is never reset, so every later collapse calls onDismiss.
    var hasBeenOpened by remember { mutableStateOf(false) }

    LaunchedEffect(bottomSheetState) {
        // snapshotFlow emits the current value first. distinctUntilChanged plus filter keep only
        // entries into the collapsed state.
        snapshotFlow { bottomSheetState.isCollapsed }
            .distinctUntilChanged()
            .filter { it }
            .collect { isCollapsed ->
                Timber.tag("onBottomSheetClosed").d("collect isCollapsed: $isCollapsed, hasBeenOpened: $hasBeenOpened")
                if (isCollapsed && hasBeenOpened) {
                    onDismiss()
                }
            }
    }

    // Runs independently of the collector above. It only records that an expanded state has been
    // reached.
    LaunchedEffect(bottomSheetState) {
        snapshotFlow { bottomSheetState.isExpanded }
            .distinctUntilChanged()
            .filter { it }
            .collect { isExpanded ->
                Timber.tag("onBottomSheetClosed").d("collect isExpanded: $isExpanded, hasBeenOpened: $hasBeenOpened")
                hasBeenOpened = true
            }
    }
}

@Composable
fun Title(title: String) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        AppText(
            text = title,
            color = colorResource(R.color.bottom_sheet_title),
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold
        )
        // Short accent bar under the title, separate from the drag handle in Header.
        Divider(
            modifier = Modifier
                .padding(top = 8.dp)
                .width(40.dp)
                .clip(RoundedCornerShape(50)),
            color = colorResource(R.color.bottom_sheet_handle),
            thickness = 2.dp
        )
    }
}
