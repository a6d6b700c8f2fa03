/*
 * Renders the draw results screen as one lazy vertical list. It holds the promotional slices from
 * the slice state first, then either an error block or a horizontal pager per game, and a legal
 * mentions footer when slices loaded. DrawResultsScreen owns an ExoPlayer pool that the slices
 * draw video players from, and the pool is released when the screen leaves composition. Game
 * sections are built in the order drawResultSections, then addSection, then drawResultSection. The
 * last of these turns each game's DrawUiState into list items, and every click or swipe is
 * reported through onEvent as a Destination.
 */
package app.results.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.source.MediaSource
import app.banner.BannerEventUIModel
import app.banner.CountdownBannerModel
import app.banner.TimeCellsUIModel
import app.banner.WindowSize
import app.banner.WindowSizeClass
import app.betting.mapper.toGameType
import app.betting.model.GameType
import app.countdown.CountdownTimerUIModel
import app.player.ExoPlayerPool
import result.list.component.DrawResultHorizontalPagerComponent
import result.DrawResultAmigoComponent
import result.DrawResultCrescendoComponent
import result.DrawResultEdmsComponent
import result.DrawResultEumlComponent
import result.DrawResultKenoComponent
import result.DrawResultLotoComponent
import drawresults.AmigoResultModel
import drawresults.CrescendoResultModel
import drawresults.DrawResultModel
import drawresults.EdmsResultModel
import drawresults.EumlResultModel
import drawresults.KenoResultModel
import drawresults.LotoResultModel
import app.obrafen.Destination
import app.obrafen.DrawResultsMessageUiState
import app.obrafen.DrawScreenState
import app.obrafen.DrawResultsUIState
import app.obrafen.DrawState
import app.obrafen.DrawUiState
import app.obrafen.TrackingData
import app.theme2.AppColors
import app.theme2.AppTheme
import app.theme2.GameTheme
import gametheme.ProvideGameTheme
import app.theme2.ThemedColor
import app.redirection.RedirectionType as BannerTracking
import app.ui.component.CatErrorComponent
import app.ui.component.SliceComponent
import app.lottery.mapping.SizeState
import app.lottery.mapping.trackBottomSpace
import app.ui.spacer.VerticalSpacer
import app.banner.ErrorUIModel
import app.banner.LocalizedText
import app.ui.text.AppText
import androidx.compose.ui.res.stringResource
import bet.detail.model.TileTrackingData
import fr.taltanix.domain.draw.common.model.MainDrawGameType

/**
 * endAt reaches the slices as their jackpotValue. windowSize only changes how wide the list is,
 * not what it contains.
 */
@Composable
fun DrawResultsScreen(
    uiState: DrawScreenState,
    slicesUIState: DrawState,
    onEvent: (Destination) -> Unit,
    gameTheme: (MainDrawGameType) -> GameTheme,
    windowSize: WindowSize,
    onTileClick: (String, TileTrackingData) -> Unit,
    onTileLongClick: (GameType, String, String) -> Unit,
    onBannerClick: (CountdownBannerModel, BannerTracking) -> Unit,
    remainingTime: (CountdownTimerUIModel) -> LocalizedText?,
    remainingTimeCells: (BannerEventUIModel) -> TimeCellsUIModel?,
    endAt: Long? = null,
    mediaSourceFactory: MediaSource.Factory,
) {
  // Compact windows use the full width. Medium and Expanded both limit the list to 60% of the
  // available width.
  val webViewWidthFraction = when (windowSize.width) {
    WindowSizeClass.Compact  -> 1f
    WindowSizeClass.Medium   -> 0.60f
    WindowSizeClass.Expanded -> 0.60f
  }
  val context = LocalContext.current

  // Remembered so that recompositions keep the same pool and its players rather than building a
  // new pool each time.
  val playerPool = remember { ExoPlayerPool(context) }
  // The Unit key runs this effect once for the lifetime of the composable, so releaseAll happens
  // only on disposal and not between recompositions.
  DisposableEffect(Unit) {
    onDispose {
      playerPool.releaseAll()
    }
  }

  // The top padding is 32 only when Success carries at least one slice. Loading, Error and an
  // empty Success all get 16.
  val verticalPadding = if (slicesUIState is DrawState.Success && slicesUIState.slices.isNotEmpty()) 32f else 16f
  LazyColumn(
    modifier = Modifier
      .fillMaxHeight()
      .fillMaxWidth(webViewWidthFraction),
    horizontalAlignment = Alignment.CenterHorizontally,
    contentPadding = PaddingValues(
      top = verticalPadding.dp,
      bottom = 16.dp,
    ),
  ) {
    // This when does two jobs. For Success it emits the slice items as a side effect, and it also
    // yields the legal mentions text used by the footer further down. Loading and Error yield
    // null, so the footer appears only after a successful slice load.
    val legalMentions = when (slicesUIState) {
      DrawState.Loading -> null
      DrawState.Error -> null
      is DrawState.Success -> {
        // Long clicks are forwarded after converting the slice's type with toGameType, so callers
        // receive a GameType rather than the slice's own type.
        itemsIndexed(slicesUIState.slices) { index, sliceUIState ->
          SliceComponent(
            uiModel = sliceUIState,
            remainingTime = remainingTime,
            remainingTimeCells = remainingTimeCells,
            videoItem = { playerPool.getOrCreatePlayer(it) },
            mediaSourceFactory = mediaSourceFactory,
            jackpotValue = endAt,
            onBannerClick = onBannerClick,
            onTileClick = onTileClick,
            onTileLongClick = { type, gameCode, offerCode ->
              onTileLongClick(type.toGameType(), gameCode, offerCode)
            },
          )
          // Larger gap between slices than after the last one
          VerticalSpacer((if (index < slicesUIState.slices.lastIndex) 32 else 16).dp)
        }
        slicesUIState.legalMentions
      }
    }
    // Game content is appended after the slices in the same list. A message state adds a single
    // error item, and a results state adds the per-game sections.
    when (uiState) {
      is DrawResultsMessageUiState -> drawResultsErrorContent(
        this,
        uiState,
        onEvent
      )
      is DrawResultsUIState -> drawResultSections(
        this,
        uiState,
        onEvent,
        gameTheme
      )
    }
    // The footer is added last, so it stays below both the slices and every game section.
    if (legalMentions != null) {
      item {
        Row(
          modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 32.dp)
            .fillMaxWidth(),
          horizontalArrangement = Arrangement.Center,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          AppText(
            text = legalMentions.asString(),
            style = AppTheme.typography.captionMedium,
            color = ThemedColor(AppColors.textSecondary, AppColors.textSecondaryDark).current(),
          )
        }
      }
    }
  }
}

/**
 * Emits a single list item. The title goes to ErrorUIModel as its resource id, and the description
 * is resolved with stringResource inside the composable item. Retry sends Destination.Retry.
 */
private fun drawResultsErrorContent(
  lazyScope: LazyListScope,
  state: DrawResultsMessageUiState,
  onEvent: (Destination) -> Unit,
) = lazyScope.item {
  CatErrorComponent(
    error = ErrorUIModel(title = state.message.titleRes),
    onRetry = { onEvent(Destination.Retry) },
  )
  AppText(
    modifier = Modifier.padding(horizontal = 16.dp),
    text = stringResource(state.message.descriptionRes),
    style = AppTheme.typography.body,
  )
}

/**
 * The list order fixes the vertical order of the sections: LOTO, EUROMILLIONS, EURODREAMS,
 * CRESCENDO, KENO, AMIGO. SUPER_LOTO, GRAND_LOTO and KENO_2025 are not listed here, so no section
 * is created for them from this call.
 */
private fun drawResultSections(
  lazyScope: LazyListScope,
  uiState: DrawResultsUIState,
  onEvent: (Destination) -> Unit,
  gameTheme: (MainDrawGameType) -> GameTheme,
) =
  listOf(
    MainDrawGameType.LOTO to uiState.loto,
    MainDrawGameType.EUROMILLIONS to uiState.euml,
    MainDrawGameType.EURODREAMS to uiState.edms,
    MainDrawGameType.CRESCENDO to uiState.crescendo,
    MainDrawGameType.KENO to uiState.keno,
    MainDrawGameType.AMIGO to uiState.amigo,
  ).forEach { (type, game) ->
    addSection(lazyScope, game, type, gameTheme, onEvent)
  }

/**
 * Adapts a game of unknown model type to the generic drawResultSection. It does this by building
 * the swipe destination factory and a renderer that picks the component from type. The renderer
 * casts each item to the model class that matches type, so the game's results must belong to that
 * class. Types with no branch render nothing.
 */
private fun addSection(
  lazyScope: LazyListScope,
  game: DrawUiState<out DrawResultModel>,
  type: MainDrawGameType,
  gameTheme: (MainDrawGameType) -> GameTheme,
  onEvent: (Destination) -> Unit,
) {
  // Swiping from page 0 to page 1 produces a tracked destination for this type with
  // TrackingData(fromIndex = 0, toIndex = 1).
  val selectGameDestination = { from: Int, to: Int ->
    Destination.TrackedDestination.from(type, TrackingData(fromIndex = from, toIndex = to))
  }
  val content = @Composable { mod: Modifier, item: DrawResultModel, clk: () -> Unit ->
    when (type) {
      MainDrawGameType.LOTO, MainDrawGameType.SUPER_LOTO, MainDrawGameType.GRAND_LOTO ->
        DrawResultLotoComponent(modifier = mod, uiModel = item as LotoResultModel, onClick = clk)
      MainDrawGameType.EUROMILLIONS ->
        DrawResultEumlComponent(modifier = mod, uiModel = item as EumlResultModel, onClick = clk)
      MainDrawGameType.EURODREAMS ->
        DrawResultEdmsComponent(modifier = mod, uiModel = item as EdmsResultModel, onClick = clk)
      MainDrawGameType.CRESCENDO ->
        DrawResultCrescendoComponent(modifier = mod, uiModel = item as CrescendoResultModel, onClick = clk)
      MainDrawGameType.KENO_2025, MainDrawGameType.KENO ->
        DrawResultKenoComponent(modifier = mod, uiModel = item as KenoResultModel, onClick = clk)
      MainDrawGameType.AMIGO ->
        DrawResultAmigoComponent(modifier = mod, uiModel = item as AmigoResultModel, onClick = clk)
      else -> {}
    }
  }
  // The GameTarget for the type becomes the section's history destination, used by onHistoryClick.
  drawResultSection(
    lazyScope, game, gameTheme(type), onEvent,
    Destination.GameTarget.forGameType(type),
    selectGameDestination, content,
  )
}

/**
 * Loading and success are checked independently. A game that is loading and already has results
 * shows a spinner item followed by its pager item. An empty success list adds no pager at all.
 */
private fun <T : DrawResultModel> drawResultSection(
  lazyScope: LazyListScope,
  game: DrawUiState<T>,
  theme: GameTheme,
  onEvent: (Destination) -> Unit,
  target: Destination,
  selectGameDestination: (from: Int, to: Int) -> Destination,
  drawResult: @Composable (Modifier, T, () -> Unit) -> Unit,
) {
  // Loading
  if (game.loading)
    // The spinner occupies its own list item, separate from the pager.
    lazyScope.item {
      CircularProgressIndicator()
    }
  // Success
  game.success.takeIf(Collection<*>::isNotEmpty)?.let { items ->
    lazyScope.item {
      // Density and the remembered SizeState feed trackBottomSpace. The resulting modifier is
      // given both to the pager and to every result card it shows.
      val density = LocalDensity.current
      // Remembered so the tracked size survives recomposition of this item.
      val itemSizeState = remember { SizeState() }
      val itemModifier = Modifier.trackBottomSpace(itemSizeState, density)
      // One extra page for the trailing "see more" entry
      val pagerState = rememberPagerState(
        pageCount = { items.size + 1 },
      )
      // Keeps a 16dp gap above each game's pager.
      VerticalSpacer(16.dp)
      // Game theme is provided to the whole pager subtree and also passed explicitly as theme.
      ProvideGameTheme(theme) {
        // Tapping a card sends Details with that card's drawId and gameType, swipes report their
        // page indices, and the history action sends the section's target.
        DrawResultHorizontalPagerComponent(
          modifier = itemModifier,
          onSwipeTo = { from, to -> onEvent(selectGameDestination(from, to)) },
          state = pagerState,
          drawResultsUIModel = items,
          drawResultGameComponent = { index ->
            drawResult(
              itemModifier,
              items[index],
              { onEvent(Destination.Details(items[index].drawId, items[index].gameType)) },
            )
          },
          theme = theme,
          onHistoryClick = { onEvent(target) },
        )
      }
    }
  }
}
