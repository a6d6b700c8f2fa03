/*
 * Composables that draw a betting grid's detail: a header with title, amount, optional profit and
 * action buttons, then the drawn balls, an optional secondary draw and an optional
 * exceptional-profit block. GridDetailComponent builds its own floating refresh and favorite
 * buttons. GridDetailV2Component draws the same body but leaves the header's end to a caller slot,
 * which GridDetailPackActionComponent can fill with the bordered icon buttons defined at the end
 * of the file. GridOptionBarComponent is a separate bar whose checkbox state is held by the
 * caller. Each section is driven only by whether its GridUIModel field is null.
 */
package bet.expandablegrid

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.banner.ActionIconState
import app.banner.LocalizedText
import app.design.R
import app.grid.model.GridUIModel
import app.icons.AppIcons
import gametheme.LocalGameTheme
import app.theme2.GameColors
import app.theme2.AppTheme
import app.theme2.ThemedColor
import app.ui.spacer.HorizontalSpacer
import app.ui.spacer.VerticalSpacer
import app.ui.text.AppText as Text
import app.ui.text.TextComponent
import bet.component.ExceptionalProfitComponent
import bet.component.ProfitComponent
import bet.component.ProfitStyle
import bet.component.TitleWithAmountText
import bet.ui.model.BallsUIModel
import bet.ui.model.FavoriteUIModel
import ui.ball.BallsFlowRowComponent
import ui.click.debounceClick

/**
 * Lays out the header row first, then the body column in a fixed order: prefix, primary balls,
 * secondary draw, exceptional profit. Passing onFavoriteClick as null removes the favorite button
 * even when the model has favorite data. onBallsClick reaches only the primary ball row.
 */
@Composable
fun GridDetailComponent(grid: GridUIModel, modifier: Modifier = Modifier, onFavoriteClick: (() -> Unit)? = null, onRefreshClick: () -> Unit = {}, onBallsClick: (Int?, Int?) -> Unit = { _, _ -> }) {
    // The scope is remembered across recompositions and shared by both debounced click handlers,
    // so the refresh and favorite buttons use the same scope for their debounce.
    val scope = rememberCoroutineScope()
    Column(modifier = modifier) {
        // With IntrinsicSize.Min the row is as tall as its tallest child's minimum height, which
        // lets the weighted spacer and buttons center against the title block.
        Row(modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically) {
            TitleWithAmountText(title = grid.name, amount = grid.amount)
            // This weighted spacer pushes the amount and action buttons to the end edge.
            Spacer(modifier = Modifier.weight(1f))
            // The 8dp gap comes only with the profit, so when profit is null the refresh button
            // follows the weighted spacer directly.
            grid.profit?.let { // Peut passer à null
                ProfitComponent(uiModel = it, fontSize = ProfitStyle.H4)
                Spacer(modifier = Modifier.width(8.dp))
            }
            // A null refreshFlash removes the button completely. Otherwise its Normal or InAction
            // state decides both whether clicks go through and whether the icon spins.
            grid.refreshFlash?.let { refreshState -> // Peut passer à null
                FloatingActionButton(
                    onClick = debounceClick(coroutineScope = scope, action = {
                        if (refreshState is ActionIconState.Normal) {
                            // Clicks while the state is InAction are dropped, so a second refresh
                            // cannot start while the icon is spinning.
                            onRefreshClick()
                        }
                    }),
                    modifier = Modifier.size(32.dp),
                    backgroundColor = ThemedColor(GameColors.actionBackgroundLight, GameColors.actionBackgroundDark).resolve(),
                ) {
                    // Rotation continue, appliquée uniquement pendant le chargement
                    val rotation by rememberInfiniteTransition().animateFloat(
                        initialValue = 0f,
                        targetValue = -360f,
                        animationSpec = infiniteRepeatable(tween(durationMillis = 1500, easing = LinearEasing)),
                    )
                    // Normal fixes the angle at 0. InAction uses the transition value, which goes
                    // from 0 to -360 every 1500 ms: one counter-clockwise turn, about 240 degrees
                    // per second, at constant speed.
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_refresh),
                        contentDescription = "Rafraîchissement de flash",
                        modifier = Modifier.size(16.dp).rotate(
                            when (refreshState) {
                                is ActionIconState.Normal -> 0f
                                is ActionIconState.InAction -> rotation
                            }
                        ),
                        tint = refreshState.iconColor.resolve(),
                    )
                }
            }

            // Both the state and the callback are required. Without a callback the button is not
            // drawn at all, rather than drawn inert. The null check also lets favorite be
            // read without ?. inside the lambdas.
            val favorite = grid.favorite
            if (favorite != null && onFavoriteClick != null) {
                // The 8dp padding applies on every side. Within the IntrinsicSize.Min row this
                // makes the header at least 32 + 16 = 48dp tall whenever the favorite button is
                // shown.
                Row(modifier = Modifier.padding(8.dp), horizontalArrangement = Arrangement.Center) {
                    FloatingActionButton(
                        onClick = debounceClick(coroutineScope = scope, action = {
                            if (favorite.isActive) {
                                // An inactive favorite still draws its button, but taps do nothing
                                // and the icon takes the disabled tint.
                                onFavoriteClick()
                            }
                        }),
                        modifier = Modifier.size(32.dp),
                        backgroundColor = ThemedColor(GameColors.actionBackgroundLight, GameColors.actionBackgroundDark).resolve(),
                    ) {
                        Icon(
                            imageVector = if (favorite.isFavorite) AppIcons.FavoriteFilled else AppIcons.FavoriteOutlined,
                            contentDescription = "Favoris",
                            modifier = Modifier.size(16.dp),
                            tint = when (favorite.isActive) {
                                // Active favorites use the model's own tint. Only the inactive
                                // case falls back to the shared disabled color pair.
                                true -> favorite.activeTint.resolve()
                                false -> ThemedColor(GameColors.disabledLight, GameColors.disabledDark).resolve()
                            },
                        )
                    }
                }
            }
        }
        // This spacer and the one after the prefix are drawn even when there is no prefix, so the
        // gap above the balls is then 8 + 8 = 16dp.
        Spacer(modifier = Modifier.height(8.dp))
        grid.primaryGridPrefix?.let { Text(text = it.asString(), color = AppTheme.colors.textSecondary, fontSize = 12.sp, fontWeight = FontWeight.Bold) } // Peut passer à null
        Spacer(modifier = Modifier.height(8.dp))
        // Only this primary row receives the ball click callback.
        BallsFlowRowComponent(uiModel = grid.balls, onBallClick = onBallsClick)
        // The secondary draw adds 12dp above its label and 8dp between the label and its balls.
        grid.secondaryDraw?.let { // Peut passer à null
            Spacer(modifier = Modifier.height(12.dp))
            Text(text = it.text.asString(), color = AppTheme.colors.textSecondary, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.height(8.dp))
            // This row is built from the secondary numbers alone, with both other BallsUIModel
            // arguments null and no onBallClick, so its balls are not wired to onBallsClick.
            BallsFlowRowComponent(uiModel = BallsUIModel(it.numbers, null, null))
        }
        // A 16dp gap separates the exceptional profit from whichever ball row comes before it.
        grid.exceptionalProfit?.let { // Peut passer à null
            Spacer(modifier = Modifier.height(16.dp))
            ExceptionalProfitComponent(exceptionalProfitUIModel = it)
        }
    }
}


/**
 * Draws the edit, refresh and favorite buttons in that order. Each is skipped when its model field
 * is null, and favorite is also skipped when onFavoriteClick is null. The gaps between them depend
 * on which buttons, and whether a profit, are present.
 */
@Composable
fun GridDetailPackActionComponent(
    modifier: Modifier = Modifier,
    onFavoriteClick: (() -> Unit)? = null,
    onRefreshClick: () -> Unit = {},
    onEditionClick: () -> Unit = {},
    uiModel: GridUIModel
) {
    // One modifier is shared by all three buttons. Each button appends size(32.dp), so the 1dp
    // border with 16dp corners is drawn on a 32dp square, which makes it a circle.
    val buttonModifier = Modifier.border(BorderStroke(1.dp, ThemedColor(GameColors.borderLight, GameColors.borderDark).resolve()), RoundedCornerShape(16.dp))
    Row(modifier = modifier) {

        // The edit button always brings its own trailing 8dp gap.
        if (uiModel.editionGrid != null) {
            IconEditionButtonComponent(modifier = buttonModifier, onEditionGridClick = onEditionClick, tint = uiModel.editionGrid.iconColor.resolve())
            HorizontalSpacer(8.dp)
        }
        val refreshState = uiModel.refreshFlash
        if (refreshState != null) {
            // The profit only decides spacing here, since this row never draws it. With edit and
            // profit both present, the gap before refresh is 8 + 8 = 16dp. With edit alone it is
            // 8dp.
            if (uiModel.profit != null) {
                HorizontalSpacer(8.dp)
            }
            IconRefreshButtonComponent(modifier = buttonModifier, uiModel = refreshState, tint = refreshState.iconColor.resolve(), onRefreshClick = onRefreshClick)
        }
        val favorite = uiModel.favorite
        if (favorite != null && onFavoriteClick != null) {
            // Favorite gets a leading 8dp when refresh or profit is present. With only edit before
            // it, the edit's own 8dp spacer is the only gap.
            if (uiModel.refreshFlash != null || uiModel.profit != null) {
                HorizontalSpacer(8.dp)
            }
            IconFavoriteButtonComponent(
                modifier = buttonModifier,
                uiModel = favorite,
                tint = when (favorite.isActive) {
                    // This uses the same tint rule as the floating favorite button in
                    // GridDetailComponent, chosen here and passed down because
                    // IconFavoriteButtonComponent does not derive it.
                    true -> favorite.activeTint.resolve()
                    false -> ThemedColor(GameColors.disabledLight, GameColors.disabledDark).resolve()
                },
                onFavoriteClick = onFavoriteClick
            )
        }
    }
}


/**
 * Shares the body layout with GridDetailComponent. The differences are that the prefix sits under
 * the title with a 4dp gap, the balls start 16dp below the header, and every header action comes
 * from rightActionContent.
 */
@Composable
fun GridDetailV2Component(
    uiModel: GridUIModel,
    modifier: Modifier = Modifier,
    rightActionContent: @Composable () -> Unit,
    onBallsClick: (Int?, Int?) -> Unit = { _, _ -> },) {

    Column(modifier = modifier) {
        Row(modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically) {
            // Max intrinsic width sizes this column to its widest line, so the title and
            // primaryGridPrefix don't wrap before the weighted spacer takes the rest.
            Column(modifier = Modifier.width(IntrinsicSize.Max)) {
                TitleWithAmountText(title = uiModel.name, amount = uiModel.amount)
                VerticalSpacer(4.dp)
                uiModel.primaryGridPrefix?.let { // Peut passer à null
                    Text(text = it.asString(), style = AppTheme.typography.body, color = AppTheme.colors.textSecondary, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                }
            }
            Spacer(modifier = Modifier.weight(1f))
            // No spacer separates the profit from the caller's action content, so any gap between
            // them has to come from rightActionContent.
            uiModel.profit?.let { ProfitComponent(uiModel = it, fontSize = ProfitStyle.H4) } // Peut passer à null
            // Placed last, after the weighted spacer, so the caller's content sits at the row's
            // end edge.
            rightActionContent()
        }
        VerticalSpacer(16.dp)
        // As in GridDetailComponent, onBallsClick reaches only the primary balls, and the
        // secondary row below has no click handler.
        BallsFlowRowComponent(uiModel = uiModel.balls, onBallClick = onBallsClick)
        uiModel.secondaryDraw?.let { // Peut passer à null
            VerticalSpacer(12.dp)
            Text(text = it.text.asString(), color = AppTheme.colors.textSecondary, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            VerticalSpacer(8.dp)
            BallsFlowRowComponent(uiModel = BallsUIModel(it.numbers, null, null))
        }
        uiModel.exceptionalProfit?.let { // Peut passer à null
            VerticalSpacer(16.dp)
            ExceptionalProfitComponent(exceptionalProfitUIModel = it)
        }
    }
}

/**
 * Stateless: the checkbox shows selected as given and passes the requested new value to
 * onCheckedChange, so the box changes only when the caller updates selected.
 */
@Composable
fun GridOptionBarComponent( modifier: Modifier = Modifier,
                            text: LocalizedText,
                            amountText: LocalizedText ,
                            selected: Boolean ,
                            onHelpClick: () -> Unit,
                            onCheckedChange: (Boolean) -> Unit
) {
    // The same color pair is used for both texts, the help icon tint and the checkbox's unchecked
    // and checkmark colors.
    val contentColor = ThemedColor(GameColors.textPrimaryLight, GameColors.textPrimaryDark)
    // The game theme supplies the bar background (secondary) and the checked-box color (primary),
    // while text colors come from the fixed pair above.
    val theme = LocalGameTheme.current
    // The background is drawn before the padding, so it covers the full width while the content is
    // inset 16dp on each side. Only the bottom corners are rounded.
    Row(modifier = modifier
        .fillMaxWidth()
        .background(color = theme.colors.secondary.resolve(), shape = RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp))
        .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically) {
        // Volet gauche : texte et bouton d'aide
        TextComponent(text = text, color = contentColor, style = AppTheme.typography.body)
        HorizontalSpacer(8.dp)
        // The help button is shrunk to 20dp and its icon has no content description.
        IconButton(
            onClick = onHelpClick,
            modifier = Modifier.size(20.dp)
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_help),
                contentDescription = null,
                tint = contentColor.resolve(),
            )
        }
        // The weighted spacer splits the bar so the amount text and checkbox sit at the end edge.
        Spacer(modifier = Modifier.weight(1f))

        // Volet droit : texte avec montant et case à cocher
        TextComponent(text = amountText, color = contentColor, style = AppTheme.typography.body)
        HorizontalSpacer(8.dp)
        // onCheckedChange is passed straight through, with no debounce, unlike the icon buttons in
        // this file.
        Checkbox(
            checked = selected,
            onCheckedChange = onCheckedChange,
            colors = CheckboxDefaults.colors(
                checkedColor = theme.colors.primary.resolve(),
                uncheckedColor = contentColor.resolve(),
                checkmarkColor = contentColor.resolve(),
            ),
        )
    }
}


/**
 * Unlike the other icon buttons here, taps go straight to the callback without debounceClick.
 */
@Composable
fun IconEditionButtonComponent(modifier: Modifier = Modifier, onEditionGridClick: () -> Unit, tint: Color) {
    IconButton(
        onClick = { onEditionGridClick() },
        modifier = modifier.size(32.dp),
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_edit),
            contentDescription = "Edition",
            modifier = Modifier.size(16.dp),
            tint = tint,
        )
    }
}
/**
 * The tint comes from the caller and is not derived from isActive here. Only the click gate reads
 * isActive, and isFavorite picks the filled or outlined icon.
 */
@Composable
fun IconFavoriteButtonComponent(modifier: Modifier = Modifier, uiModel: FavoriteUIModel, tint: Color, onFavoriteClick: () -> Unit) {
    // Each button instance remembers its own scope for debounceClick.
    val scope = rememberCoroutineScope()
    IconButton(
        onClick = debounceClick(coroutineScope = scope, action = {
            if (uiModel.isActive) {
                onFavoriteClick()
            }
        }),
        modifier = modifier.size(32.dp),
    ) {
        Icon(
            imageVector = if (uiModel.isFavorite) AppIcons.FavoriteFilled else AppIcons.FavoriteOutlined,
            contentDescription = "Favoris",
            modifier = Modifier.size(16.dp),
            tint = tint,
        )
    }
}

/**
 * Taps reach onRefreshClick only in the Normal state. In InAction they are dropped and the icon
 * spins one turn every 1500 ms.
 */
@Composable
fun IconRefreshButtonComponent(modifier: Modifier = Modifier, uiModel: ActionIconState, tint: Color, onRefreshClick: () -> Unit) {
    // This is a separate scope for this button, so its debounce does not depend on any sibling
    // button.
    val scope = rememberCoroutineScope()
    IconButton(
        onClick = debounceClick(coroutineScope = scope, action = {
            if (uiModel is ActionIconState.Normal) {
                onRefreshClick()
            }
        }),
        modifier = modifier.size(32.dp),
    ) {
        // Rotation continue, appliquée uniquement pendant le chargement
        val rotation by rememberInfiniteTransition().animateFloat(
            initialValue = 0f,
            targetValue = -360f,
            animationSpec = infiniteRepeatable(tween(durationMillis = 1500, easing = LinearEasing)),
        )
        // The rotation is taken from the transition only in InAction. In Normal the icon stays at 0
        // even though the transition keeps running.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_refresh),
            contentDescription = "Rafraîchissement de flash",
            modifier = Modifier.size(16.dp).rotate(
                when (uiModel) {
                    is ActionIconState.Normal -> 0f
                    is ActionIconState.InAction -> rotation
                }
            ),
            tint = tint,
        )
    }
}

/**
 * Taps are debounced but not gated by any state, so each accepted tap calls onDeleteFlashClick.
 */
@Composable
fun IconDeleteButtonComponent(modifier: Modifier = Modifier, onDeleteFlashClick: () -> Unit, tint: Color) {
    val scope = rememberCoroutineScope()
    IconButton(
        onClick = debounceClick(coroutineScope = scope, action = { onDeleteFlashClick() }),
        modifier = modifier.size(32.dp),
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_delete),
            contentDescription = "Supprimer",
            modifier = Modifier.size(16.dp),
            tint = tint,
        )
    }
}
