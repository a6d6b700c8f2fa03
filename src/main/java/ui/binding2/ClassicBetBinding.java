/*
 * Binds the twenty views of the classic_bet layout to typed final fields under a LinearLayout
 * root, so callers can reach them without their own lookups. inflate builds the view tree from the
 * layout resource without attaching it, adds it to the parent only when asked, then passes the
 * root to bind. bind looks up each view by id in a fixed order and stops at the first one it does
 * not find, reporting that view's resource name in a NullPointerException. When every view is
 * found, it casts the root and passes everything to the private constructor. The fields are set
 * once and never change afterwards.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.taltanix.apps.maitre.bet.component.BetGameModeComponent;
import fr.taltanix.apps.maitre.bet.component.BetOptionComponent;
import fr.taltanix.apps.maitre.bet.component.DurationsComponent;
import fr.taltanix.apps.maitre.bet.component.GaugeComponent;
import fr.taltanix.apps.maitre.bet.component.GridActionButtonsComponent;
import fr.taltanix.apps.maitre.bet.component.GridHintBarComponent;
import fr.taltanix.apps.maitre.bet.component.GridInfoBarComponent;
import fr.taltanix.apps.maitre.bet.component.GroupGameComponent;
import fr.taltanix.apps.maitre.bet.component.PeriodsComponent;
import fr.taltanix.apps.maitre.bet.component.PlayFooterComponent;
import fr.taltanix.apps.maitre.bet.component.StakeComponent;
import fr.taltanix.apps.maitre.common.component.JokerPlusComponent;
import fr.taltanix.apps.maitre.ui.base.component.GridListComponent;
import fr.taltanix.apps.maitre.ui.base.view.GridComponent;

import ui.resources.LayoutIds;
import ui.resources.ViewIds;

/**
 * A view binding class for the {@code classic_bet} layout.
 */
public final class ClassicBetBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  private final LinearLayout rootView;

  /**
   * The {@code actionButton} subview.
   */
  public final MaterialButton actionButton;

  /**
   * The {@code betGameMode} subview.
   */
  public final BetGameModeComponent betGameMode;

  /**
   * The {@code betOption} subview.
   */
  public final BetOptionComponent betOption;

  /**
   * The {@code composeView} subview.
   */
  public final ComposeView composeView;

  /**
   * The {@code contentLayout} subview.
   */
  public final LinearLayout contentLayout;

  /**
   * The {@code durations} subview.
   */
  public final DurationsComponent durations;

  /**
   * The {@code footerDivider} subview.
   */
  public final View footerDivider;

  /**
   * The {@code gauge} subview.
   */
  public final GaugeComponent gauge;

  /**
   * The {@code grid} subview.
   */
  public final GridComponent grid;

  /**
   * The {@code gridActionButtons} subview.
   */
  public final GridActionButtonsComponent gridActionButtons;

  /**
   * The {@code gridHintBar} subview.
   */
  public final GridHintBarComponent gridHintBar;

  /**
   * The {@code gridInfoBar} subview.
   */
  public final GridInfoBarComponent gridInfoBar;

  /**
   * The {@code gridList} subview.
   */
  public final GridListComponent gridList;

  /**
   * The {@code groupGame} subview.
   */
  public final GroupGameComponent groupGame;

  /**
   * The {@code jokerPlus} subview.
   */
  public final JokerPlusComponent jokerPlus;

  /**
   * The {@code periods} subview.
   */
  public final PeriodsComponent periods;

  /**
   * The {@code playFooter} subview.
   */
  public final PlayFooterComponent playFooter;

  /**
   * The {@code separator} subview.
   */
  public final View separator;

  /**
   * The {@code space} subview.
   */
  public final Space space;

  /**
   * The {@code stake} subview.
   */
  public final StakeComponent stake;

  /**
   * Private, so instances come only from bind or inflate, which pass views already checked as
   * non-null. Parameters follow the lookup order in bind, not the field order above. Swapping two
   * of the same type, such as separator and footerDivider (both View), would still compile and
   * would bind the wrong views.
   */
  private ClassicBetBinding(LinearLayout rootView,
      GridActionButtonsComponent gridActionButtons, GridListComponent gridList,
      Space space, DurationsComponent durations,
      BetGameModeComponent betGameMode, GaugeComponent gauge,
      GridComponent grid, GroupGameComponent groupGame,
      GridHintBarComponent gridHintBar, GridInfoBarComponent gridInfoBar,
      JokerPlusComponent jokerPlus, View separator,
      MaterialButton actionButton, BetOptionComponent betOption,
      PeriodsComponent periods, PlayFooterComponent playFooter,
      LinearLayout contentLayout, StakeComponent stake,
      View footerDivider, ComposeView composeView) {
    this.rootView = rootView;
    this.gridActionButtons = gridActionButtons;
    this.gridList = gridList;
    this.space = space;
    this.durations = durations;
    this.betGameMode = betGameMode;
    this.gauge = gauge;
    this.grid = grid;
    this.groupGame = groupGame;
    this.gridHintBar = gridHintBar;
    this.gridInfoBar = gridInfoBar;
    this.jokerPlus = jokerPlus;
    this.separator = separator;
    this.actionButton = actionButton;
    this.betOption = betOption;
    this.periods = periods;
    this.playFooter = playFooter;
    this.contentLayout = contentLayout;
    this.stake = stake;
    this.footerDivider = footerDivider;
    this.composeView = composeView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a root that already holds the classic_bet views, whether inflated here or elsewhere.
   * Each lookup searches the views below the root for one id. The generic result is cast to the
   * declared type at the assignment, so a view found under the right id but of another class fails
   * with ClassCastException rather than with the missing-view message.
   */
  public static ClassicBetBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named below.
    int id;
    // The labeled block is left with break at the first missing view, which skips the return and
    // falls through to the error path with id still naming that view. For example, if
    // grid_action_buttons and stake are both absent, only grid_action_buttons is reported, because
    // the search stops there.
    missingId: {
      id = ViewIds.grid_action_buttons;
      GridActionButtonsComponent gridActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (gridActionButtons == null) {
        break missingId;
      }

      id = ViewIds.grid_list;
      GridListComponent gridList = ViewBindings.findChildViewById(rootView, id);
      if (gridList == null) {
        break missingId;
      }

      id = ViewIds.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = ViewIds.durations;
      DurationsComponent durations = ViewBindings.findChildViewById(rootView, id);
      if (durations == null) {
        break missingId;
      }

      id = ViewIds.bet_game_mode;
      BetGameModeComponent betGameMode = ViewBindings.findChildViewById(rootView, id);
      if (betGameMode == null) {
        break missingId;
      }

      id = ViewIds.gauge;
      GaugeComponent gauge = ViewBindings.findChildViewById(rootView, id);
      if (gauge == null) {
        break missingId;
      }

      id = ViewIds.grid;
      GridComponent grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = ViewIds.group_game;
      GroupGameComponent groupGame = ViewBindings.findChildViewById(rootView, id);
      if (groupGame == null) {
        break missingId;
      }

      id = ViewIds.grid_hint_bar;
      GridHintBarComponent gridHintBar = ViewBindings.findChildViewById(rootView, id);
      if (gridHintBar == null) {
        break missingId;
      }

      id = ViewIds.grid_info_bar;
      GridInfoBarComponent gridInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (gridInfoBar == null) {
        break missingId;
      }

      id = ViewIds.joker_plus;
      JokerPlusComponent jokerPlus = ViewBindings.findChildViewById(rootView, id);
      if (jokerPlus == null) {
        break missingId;
      }

      // separator and footerDivider are typed as plain View, so a view of any class with these ids
      // is accepted.
      id = ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.bet_option;
      BetOptionComponent betOption = ViewBindings.findChildViewById(rootView, id);
      if (betOption == null) {
        break missingId;
      }

      id = ViewIds.periods;
      PeriodsComponent periods = ViewBindings.findChildViewById(rootView, id);
      if (periods == null) {
        break missingId;
      }

      id = ViewIds.play_footer;
      PlayFooterComponent playFooter = ViewBindings.findChildViewById(rootView, id);
      if (playFooter == null) {
        break missingId;
      }

      id = ViewIds.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.stake;
      StakeComponent stake = ViewBindings.findChildViewById(rootView, id);
      if (stake == null) {
        break missingId;
      }

      id = ViewIds.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = ViewIds.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The root is cast only after all twenty lookups succeed. A layout missing a view therefore
      // reports the view first, and a root that is not a LinearLayout throws ClassCastException
      // only once every view is present.
      return new ClassicBetBinding((LinearLayout) rootView, gridActionButtons, gridList, space,
          durations, betGameMode, gauge, grid, groupGame, gridHintBar, gridInfoBar, jokerPlus,
          separator, actionButton, betOption, periods, playFooter, contentLayout, stake,
          footerDivider, composeView);
    }
    // Reached only through break. getResourceName gives the id in its package:type/entry form, so
    // the message names the view as written in the resources rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passing parent to inflate with attachToRoot false lets the inflater build layout params for
   * the root from the parent without adding it. parent may be null only when attachToParent is
   * false; with true, addView on null throws NullPointerException.
   */
  public static ClassicBetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.classic_bet, parent, false);
    if (attachToParent) {
      // bind searches only below root, so attaching it first does not change which views it finds.
      parent.addView(root);
    }
    return ClassicBetBinding.bind(root);
  }
}
