/*
 * Renders the bet recap screen as one lazy list of sections built from a RecapUiState.Content, and
 * sends user actions back as RecapEvent values through a single onEvent callback.
 * RecapContentComponent fixes the order of the sections and hands most of them a shared modifier
 * with side padding. Each LazyListScope extension adds its own items, and many of them add nothing
 * when their model is null or their flag is off. Helpers rebuild annotated strings so that tagged
 * ranges take a themed colour, and the selection details use them before display. Collapse state,
 * the highlighted grid and the exit animation all come from the caller; the only local state is
 * the rules checkbox and the delayed dialog visibility.
 */
package recap.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.R
import betting.JokerPlusComponent
import app.jalrito.TotalBetComponent
import codes.codesInfoText
import codes.codesRaffleInfoText
import details.LegalNoticeComponent
import bet.component.SelectionDetailsComponent
import dialog.DialogUiModel
import grid.GridUiModel
import animation.core.o0_2
import kotlinx.coroutines.delay
import offer.AddFlashUiModel
import offer.JokerPlusUiModel
import offer.OptionUiModel
import popup.DialogComponent
import spacer.AppSpacer
import app.ui.spacer.HorizontalSpacer
import state.CodesInfoUiModel
import state.ExitAnimationType
import state.RecapEvent
import state.RecapHeaderUiModel
import state.RecapUiModel
import state.RecapUiState
import text.PlainTextComponent
import app.ui.text.TextComponent
import theme.AppColors
import theme.AppTypography
import theme.SubscriptionPlusColors
import app.theme2.ThemedColor
import uikit.ButtonUiModel
import uikit.SelectionDetailsUiModel
import uikit.UiText
import widget.ButtonComponent
import app.ui.component.DividerComponent

/**
 * Builds the recap list. The calls inside the LazyColumn give the on-screen order from top to
 * bottom, so moving a call moves its section. The dialog is composed after the list and outside
 * it, so it never takes a list item.
 */
@Composable
fun RecapContentComponent(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    onEvent: (RecapEvent) -> Unit,
    isGridsCollapsed: Boolean,
    highlightedGridIndex: Int?,
    uiState: RecapUiState.Content,
    isCompactScreen: Boolean,
    exitAnimationType: ExitAnimationType,
    isJokerPlusEditable: Boolean = false,
) {
    val grids = uiState.recap.grids
    val header = uiState.recap.header
    // Compact screens get 16 dp of side padding and other screens get 80 dp. For example, on a
    // wide screen every section that uses sectionModifier is inset 80 dp on each side.
    val horizontalPadding = (if (isCompactScreen) 16 else 80).dp
    val logoResId = uiState.recap.gameLogo.resId()
    // sectionModifier is built on the caller's modifier, which is also applied to the LazyColumn
    // itself, so whatever the caller passes acts at both levels.
    val sectionModifier = modifier.padding(horizontal = horizontalPadding)

    // animateContentSize animates changes to the list's measured size over 750 ms, and
    // contentPadding applies the caller's insets inside the scrolling area.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .animateContentSize(animationSpec = tween(durationMillis = 750, easing = o0_2.e()))
            .background(AppColors.background.toColor()),
        contentPadding = paddingValues,
        horizontalAlignment = Alignment.g,
    ) {
        verticalSpacer(16.dp)
        headerSection(sectionModifier, logoResId, header, isGridsCollapsed, onEvent)
        gridSections(sectionModifier, grids, isGridsCollapsed, highlightedGridIndex, onEvent, exitAnimationType)
        addFlashSection(sectionModifier, uiState.recap.addFlash, onEvent)
        optionSection(sectionModifier, uiState.recap.option, onEvent)
        codesInfoSection(sectionModifier, uiState.recap.codesInfo, onEvent)
        codesRaffleInfoSection(sectionModifier, uiState.recap.codesRaffleInfo, onEvent)
        jokerPlusSection(sectionModifier, uiState.recap.jokerPlus, onEvent, isJokerPlusEditable)
        verticalSpacer(32.dp)
        dividerMaxWidthSection(sectionModifier)
        verticalSpacer(32.dp)
        selectionDetailsSection(sectionModifier, uiState.recap.selectionDetails, isCompactScreen)
        verticalSpacer(16.dp)
        dividerMaxWidthSection(sectionModifier)
        verticalSpacer(32.dp)
        jalvaRelRulesSection(sectionModifier, uiState.recap.isJalvaRel, onEvent)
        totalBetSection(sectionModifier, uiState.recap.totalBet, uiState.recap.isJalvaRel)
        verticalSpacer(16.dp)
        // validationSection takes no modifier, so the button gets no side padding; its width comes
        // from its fixed size instead.
        validationSection(uiState.recap.validationButton, onEvent)
        verticalSpacer(32.dp)
        // The footer receives the whole recap model because each of its legal links sends that
        // model in its event.
        footerSection(sectionModifier, uiState.recap, onEvent, isCompactScreen)
        verticalSpacer(16.dp)
    }
    DialogSection(uiState.dialog, onEvent)
}

/**
 * Rebuilds the string, applying [style] to every range annotated with [tag].
 */
fun AnnotatedString.applyStyleToTag(tag: String, style: SpanStyle): AnnotatedString {
    // lastIndex marks the end of the last copied range. Text between tagged ranges is copied
    // unstyled, and each tagged range is copied inside withStyle. Example: for "Buy Plus now"
    // tagged over 4..8, the output is "Buy " plain, then "Plus" styled, then " now" appended after
    // the loop.
    var lastIndex = 0
    return buildAnnotatedString {
        // Segments are appended as plain strings through toString, so the result carries only the
        // new style. The receiver's other spans and annotations, including the tag annotations
        // themselves, are not kept.
        for (annotation in this@applyStyleToTag.getStringAnnotations(tag, 0, this@applyStyleToTag.length)) {
            if (lastIndex < annotation.start) {
                append(this@applyStyleToTag.subSequence(lastIndex, annotation.start).toString())
            }
            withStyle(style) {
                append(this@applyStyleToTag.subSequence(annotation.start, annotation.end).toString())
            }
            lastIndex = annotation.end
        }
        // Copies the tail after the last tagged range. With no tagged range this copies the whole
        // text, and when a range ends at the text end nothing is added.
        if (lastIndex < this@applyStyleToTag.length) {
            append(this@applyStyleToTag.subSequence(lastIndex, this@applyStyleToTag.length).toString())
        }
    }
}

/**
 * Applies [style] to the [tag] ranges of every annotated key and value of the details.
 */
fun SelectionDetailsUiModel.applyStyleToTaggedTexts(tag: String, style: SpanStyle): SelectionDetailsUiModel =
    copy(
        groups = groups.map { group ->
            group.copy(
                lines = group.lines.map { line ->
                    line
                        .mapValues { (_, value) ->
                            if (value is UiText.Annotated) {
                                // Only UiText.Annotated values are rebuilt. Every other UiText
                                // kind passes through as the same object.
                                UiText.Annotated(value.text.applyStyleToTag(tag, style))
                            } else {
                                value
                            }
                        }
                        .mapKeys { (key, _) ->
                            if (key is UiText.Annotated) {
                                // Keys get the same treatment, so a tagged label on the key side
                                // is styled too. mapValues and mapKeys both keep the line's entry
                                // order.
                                UiText.Annotated(key.text.applyStyleToTag(tag, style))
                            } else {
                                key
                            }
                        }
                },
            )
        },
    )

/**
 * Wraps a fixed-height spacer in its own lazy item, so each gap is a separate list entry.
 */
private fun LazyListScope.verticalSpacer(height: Dp) {
    item {
        AppSpacer(Modifier.height(height))
    }
}

/**
 * The toggle's visibility comes from the header model, but its collapsed look comes from the
 * screen flag. A click only sends GridsToggleClick, so the look changes only when the caller
 * passes a new isGridsCollapsed.
 */
private fun LazyListScope.headerSection(
    modifier: Modifier,
    logoResId: Int,
    header: RecapHeaderUiModel,
    isGridsCollapsed: Boolean,
    onEvent: (RecapEvent) -> Unit,
) {
    item {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.i,
        ) {
            Image(
                painter = painterResource(logoResId),
                contentDescription = "Logo du jeu",
                modifier = Modifier.height(32.dp),
                contentScale = ContentScale.c,
            )
            // The weighted spacer takes all leftover width, which pushes the toggle to the far end
            // of the row from the logo.
            AppSpacer(Modifier.weight(1f))
            RecapGridsToggleComponent(
                text = header.toggleText,
                isVisible = header.isToggleVisible,
                isCollapsed = isGridsCollapsed,
                onClick = { onEvent(RecapEvent.GridsToggleClick) },
            )
        }
    }
}

/**
 * Adds one leading item plus one item per grid. When collapsed, grids other than the last are
 * hidden by AnimatedVisibility rather than removed, so every grid keeps its list position and
 * index.
 */
private fun LazyListScope.gridSections(
    modifier: Modifier,
    grids: List<GridUiModel>,
    isGridsCollapsed: Boolean,
    highlightedGridIndex: Int?,
    onEvent: (RecapEvent) -> Unit,
    exitAnimationType: ExitAnimationType,
) {
    item {
        // The top gap shows when the list is expanded or holds a single grid. With three collapsed
        // grids, for example, the leading item stays empty.
        if (!isGridsCollapsed || grids.size == 1) {
            AppSpacer(Modifier.height(16.dp))
        }
    }
    itemsIndexed(grids) { index, grid ->
        Column {
            // The collapsed summary, built from the whole list, is attached to the first grid's
            // item so it sits above the grids. With an empty list no item exists, so no summary
            // appears.
            if (isGridsCollapsed && index == 0) {
                RecapGridsCollapsedComponent(modifier, grids)
            }
            // When collapsed, only the last grid stays visible.
            AnimatedVisibility(
                visible = !isGridsCollapsed || index == grids.lastIndex,
                enter = fadeIn() + expandVertically(animationSpec = tween(500)),
                exit = fadeOut() + shrinkVertically(animationSpec = tween(500)),
            ) {
                GridSection(modifier, grid, index, grids.size, highlightedGridIndex, onEvent, exitAnimationType)
            }
        }
    }
}

@Composable
private fun GridSection(
    modifier: Modifier = Modifier,
    grid: GridUiModel,
    index: Int,
    gridCount: Int,
    highlightedGridIndex: Int?,
    onEvent: (RecapEvent) -> Unit,
    exitAnimationType: ExitAnimationType,
) {
    // Maps each positional callback of RecapGridComponent to its RecapEvent, tagged with the grid
    // index that the component reports. Because the arguments are positional, their order must
    // follow that component's parameter order. One callback is a no-op and sends no event.
    RecapGridComponent(
        modifier,
        grid,
        index,
        gridCount,
        highlightedGridIndex,
        { gridIndex, first, second -> onEvent(RecapEvent.GridSelectionClick(gridIndex, first, second)) },
        { gridIndex -> onEvent(RecapEvent.GridRemoveClick(gridIndex)) },
        { gridIndex -> onEvent(RecapEvent.GridEditClick(gridIndex)) },
        { gridIndex -> onEvent(RecapEvent.GridFlashClick(gridIndex)) },
        { gridIndex -> onEvent(RecapEvent.GridInfoClick(gridIndex)) },
        {},
        exitAnimationType,
    )
}

/**
 * Always adds two items, a 24 dp gap and the card, and both are empty when addFlash is null. The
 * later optional sections instead add no items at all for a null model.
 */
private fun LazyListScope.addFlashSection(
    modifier: Modifier,
    addFlash: AddFlashUiModel?,
    onEvent: (RecapEvent) -> Unit,
) {
    item {
        if (addFlash != null) {
            AppSpacer(Modifier.height(24.dp))
        }
    }
    item {
        if (addFlash != null) {
            RecapAddFlashComponent(modifier, addFlash, { onEvent(RecapEvent.AddFlashClick) })
        }
    }
}

@Composable
private fun RecapAddFlashComponent(
    modifier: Modifier = Modifier,
    addFlash: AddFlashUiModel,
    onClick: () -> Unit,
) {
    // The title and button appear only when titleColor is set. Without it, the card holds just its
    // bottom 16 dp spacer.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        color = AppColors.surface.toColor(),
        border = BorderStroke(1.dp, AppColors.border.toColor()),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.g,
        ) {
            val titleColor = addFlash.titleColor
            if (titleColor != null) {
                PlainTextComponent(
                    modifier = Modifier.padding(16.dp),
                    text = addFlash.title.asString(),
                    style = AppTypography.current.title,
                    color = titleColor.toColor(),
                    textAlign = TextAlign.a,
                )
                // The button border reuses the title colour. RoundedCornerShape(50) means 50
                // percent corners, which gives the border fully rounded ends.
                ButtonComponent(
                    modifier = Modifier.border(BorderStroke(2.dp, titleColor.toColor()), RoundedCornerShape(50)),
                    button = addFlash.button,
                    onClick = onClick,
                )
            }
            AppSpacer(Modifier.height(16.dp))
        }
    }
}

/**
 * Draws the card as two stacked surfaces. The back one fills the Box and is painted in the option
 * colour; the front one holds the content and is shifted 3 dp down, so the back colour shows along
 * its lower edge. Because offset does not change measured size, the Box size follows the front
 * surface's unshifted layout.
 */
private fun LazyListScope.optionSection(
    modifier: Modifier,
    option: OptionUiModel?,
    onEvent: (RecapEvent) -> Unit,
) {
    if (option != null) {
        verticalSpacer(24.dp)
        item {
            // A present highlightColor wins; otherwise the base colour is used.
            val backgroundColor = option.highlightColor?.toColor() ?: option.color.toColor()
            Box {
                Surface(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .matchParentSize()
                        .clip(RoundedCornerShape(16.dp)),
                    shape = RoundedCornerShape(16.dp),
                    color = AppColors.surface.toColor(),
                ) {
                    Box(Modifier.fillMaxSize().background(backgroundColor))
                }
                Surface(
                    modifier = modifier
                        .offset(y = 3.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp)),
                    shape = RoundedCornerShape(16.dp),
                    color = AppColors.surface.toColor(),
                ) {
                    RecapOptionComponent(option, onEvent)
                }
            }
        }
    }
}

/**
 * The 24 dp spacer is added whenever codesInfo is non-null, but the card is added only when
 * codesInfoText returns text. A null text therefore leaves the gap followed by an empty item.
 */
private fun LazyListScope.codesInfoSection(
    modifier: Modifier,
    codesInfo: CodesInfoUiModel?,
    onEvent: (RecapEvent) -> Unit,
) {
    if (codesInfo != null) {
        verticalSpacer(24.dp)
        item {
            val text = codesInfoText(codesInfo)
            if (text != null) {
                RecapCodesComponent(
                    modifier,
                    text,
                    codesInfo.iconRes,
                    { onEvent(RecapEvent.CodesInfoClick(codesInfo)) },
                )
            }
        }
    }
}

/**
 * Follows the codes section pattern, using the raffle text builder and sending its own click event
 * with the raffle model.
 */
private fun LazyListScope.codesRaffleInfoSection(
    modifier: Modifier,
    codesRaffleInfo: CodesInfoUiModel?,
    onEvent: (RecapEvent) -> Unit,
) {
    if (codesRaffleInfo != null) {
        verticalSpacer(24.dp)
        item {
            val text = codesRaffleInfoText(codesRaffleInfo)
            if (text != null) {
                RecapCodesComponent(
                    modifier,
                    text,
                    codesRaffleInfo.iconRes,
                    { onEvent(RecapEvent.CodesRaffleInfoClick(codesRaffleInfo)) },
                )
            }
        }
    }
}

/**
 * The toggle event carries the whole model and the new value. The number-change event carries only
 * position and value, and the submit event only the value. The editable flag is passed through
 * unchanged.
 */
private fun LazyListScope.jokerPlusSection(
    modifier: Modifier,
    jokerPlus: JokerPlusUiModel?,
    onEvent: (RecapEvent) -> Unit,
    isJokerPlusEditable: Boolean,
) {
    if (jokerPlus != null) {
        verticalSpacer(24.dp)
        item {
            JokerPlusComponent(
                modifier,
                jokerPlus,
                { value -> onEvent(RecapEvent.JokerPlusToggle(jokerPlus, value)) },
                { position, value -> onEvent(RecapEvent.JokerPlusNumberChange(position, value)) },
                { value -> onEvent(RecapEvent.JokerPlusNumberSubmit(value)) },
                isJokerPlusEditable,
            )
        }
    }
}

private fun LazyListScope.dividerMaxWidthSection(modifier: Modifier) {
    item {
        DividerComponent(modifier)
    }
}

/**
 * Before display, every range marked with the subscription tag in the annotated keys and values is
 * recoloured with the light/dark themed colour. The final argument is fixed to false.
 */
private fun LazyListScope.selectionDetailsSection(
    modifier: Modifier,
    selectionDetails: SelectionDetailsUiModel,
    isCompactScreen: Boolean,
) {
    item {
        SelectionDetailsComponent(
            modifier,
            selectionDetails.applyStyleToTaggedTexts(
                "SUBSCRIPTION_PLUS_TEXT_THEMED_COLOR_TAG",
                SpanStyle(
                    color = ThemedColor(SubscriptionPlusColors.textLight, SubscriptionPlusColors.textDark).toColor(),
                ),
            ),
            isCompactScreen,
            false,
        )
    }
}

/**
 * The 16 dp spacer sits inside the same item as the checkbox, so both appear and disappear
 * together.
 */
private fun LazyListScope.jalvaRelRulesSection(
    modifier: Modifier,
    isJalvaRel: Boolean,
    onEvent: (RecapEvent) -> Unit,
) {
    if (isJalvaRel) {
        item {
            // The checked state lives only as long as this lazy item stays composed. It goes back
            // to false if the item is disposed, or if isJalvaRel turns off and on again. Local
            // state is set before the event is sent, so the box reflects the tap immediately.
            var isChecked by remember { mutableStateOf(false) }
            CheckBoxJalvaRelRulesComponent(
                modifier = modifier.fillMaxWidth(),
                isChecked = isChecked,
                onCheckedChange = { checked ->
                    isChecked = checked
                    onEvent(RecapEvent.JalvaRelRulesCheckChange(checked))
                },
                onRulesClick = { onEvent(RecapEvent.JalvaRelRulesClick) },
            )
            AppSpacer(Modifier.height(16.dp))
        }
    }
}

@Composable
private fun CheckBoxJalvaRelRulesComponent(
    modifier: Modifier = Modifier,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onRulesClick: () -> Unit,
) {
    // The -8 dp horizontal offset moves the whole row left without changing its measured width.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .offset(x = (-8).dp),
        verticalAlignment = Alignment.i,
    ) {
        // Checked and unchecked boxes share the accent colour, so only the checkmark tells the two
        // states apart.
        Checkbox(
            checked = isChecked,
            onCheckedChange = onCheckedChange,
            colors = CheckboxDefaults.colors(
                checkedColor = AppColors.accent.toColor(),
                uncheckedColor = AppColors.accent.toColor(),
                checkmarkColor = AppColors.checkmark,
            ),
        )
        HorizontalSpacer(8.dp)
        // The same AnnotatedString is used for display and for the click lookup, so annotation
        // offsets line up with the rendered characters.
        val rulesText = aboRulesAnnotatedString()
        ClickableText(
            text = rulesText,
            style = AppTypography.current.body,
            onClick = { offset ->
                // Only the annotated link part of the text opens the rules.
                if (rulesText.getStringAnnotations("ABO_PLUS_CLICKABLE_TEXT_TAG", offset, offset).firstOrNull() != null) {
                    onRulesClick()
                }
            },
        )
    }
}

/**
 * Joins the rules text and the link text with one space and styles each part separately. Only the
 * link range is tagged. For example, a 20-character rules text and an 8-character link put the
 * annotation over 21..29.
 */
@Composable
private fun aboRulesAnnotatedString(): AnnotatedString {
    // Both strings are read from resources through the composition's Context each time this
    // function runs.
    val context = LocalContext.current
    val rulesText = context.getString(R.string.abo_plus_rules_text)
    val rulesLinkText = context.getString(R.string.abo_plus_rules_link)
    return buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = ThemedColor(SubscriptionPlusColors.textLight, SubscriptionPlusColors.textDark).toColor(),
            ),
        ) {
            append(rulesText)
        }
        append(" ")
        withStyle(SpanStyle(color = AppColors.accent.toColor())) {
            append(rulesLinkText)
        }
        // The link starts after the separating space.
        val linkStart = rulesText.length + 1
        // The annotation's value is empty. A click checks only for the tag at the tapped offset,
        // so the range is all that matters.
        addStringAnnotation(
            "ABO_PLUS_CLICKABLE_TEXT_TAG",
            "",
            linkStart,
            linkStart + rulesLinkText.length,
        )
    }
}

private fun LazyListScope.totalBetSection(
    modifier: Modifier,
    totalBet: UiText,
    isJalvaRel: Boolean,
) {
    // The total is always shown. For JalvaRel an extra caption follows it 8 dp below, inside the
    // same item.
    item {
        TotalBetComponent(modifier.fillMaxWidth(), totalBet.asString())
        if (isJalvaRel) {
            AppSpacer(Modifier.height(8.dp))
            TextComponent(
                text = UiText.Resource.Simple(R.string.abo_plus_total_bet_mention),
                style = AppTypography.current.caption,
                color = ThemedColor(SubscriptionPlusColors.textLight, SubscriptionPlusColors.textDark),
            )
        }
    }
}

private fun LazyListScope.validationSection(
    button: ButtonUiModel,
    onEvent: (RecapEvent) -> Unit,
) {
    item {
        // The button size is fixed at 280 by 40 dp whatever the screen width, and a tap sends
        // ValidateClick.
        ButtonComponent(
            button = button,
            size = DpSize(280.dp, 40.dp),
            onClick = { onEvent(RecapEvent.ValidateClick) },
        )
    }
}

/**
 * Adds three items in order: the footer text, a 16 dp spacer and the legal notice. The terms,
 * rules and help links each send their event with the whole recap model.
 */
private fun LazyListScope.footerSection(
    modifier: Modifier,
    recap: RecapUiModel,
    onEvent: (RecapEvent) -> Unit,
    isCompactScreen: Boolean,
) {
    item {
        TextComponent(
            modifier = modifier,
            text = recap.footerText,
            style = AppTypography.current.caption,
            color = ThemedColor(AppColors.footerTextLight, AppColors.footerTextDark),
            textAlign = TextAlign.f,
        )
    }
    verticalSpacer(16.dp)
    item {
        LegalNoticeComponent(
            text = recap.legalNotice.text,
            onTermsClick = { onEvent(RecapEvent.TermsClick(recap)) },
            onRulesClick = { onEvent(RecapEvent.RulesClick(recap)) },
            onHelpClick = { onEvent(RecapEvent.HelpClick(recap)) },
            isCompactScreen = isCompactScreen,
        )
    }
}

@Composable
private fun DialogSection(
    dialog: DialogUiModel?,
    onEvent: (RecapEvent) -> Unit,
) {
    if (dialog != null) {
        // The visibility flag starts false and becomes true 500 ms later, so AnimatedVisibility
        // plays its fade-in instead of showing the dialog at once.
        var isDialogVisible by remember { mutableStateOf(false) }
        // Shows the dialog after a short delay so that it fades in.
        LaunchedEffect(Unit) {
            isDialogVisible = false
            delay(500L)
            isDialogVisible = true
        }
        AnimatedVisibility(
            visible = isDialogVisible,
            enter = fadeIn(animationSpec = tween()),
            exit = fadeOut(animationSpec = tween()),
        ) {
            // Confirm and dismiss only send events. The dialog goes away only when the caller's
            // state sets dialog to null.
            DialogComponent(
                dialog = dialog,
                onConfirm = { onEvent(RecapEvent.DialogConfirm) },
                onDismiss = { onEvent(RecapEvent.DialogDismiss) },
            )
        }
    }
}
