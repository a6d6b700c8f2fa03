/*
 * Binds the twelve views of the fragment_speedy_bet layout to typed final fields under a
 * LinearLayout root. inflate builds the tree from the layout resource, attaches it to the parent
 * only on request, and passes the root to bind. bind looks up each view by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. Otherwise it casts the root
 * and builds the binding through the private constructor.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.taltanix.apps.maitre.bet.component.BetGameModeComponent;
import fr.taltanix.apps.maitre.bet.component.BetOptionComponent;
import fr.taltanix.apps.maitre.bet.component.PlayFooterComponent;
import fr.taltanix.apps.maitre.bet.component.SpeedyGridComponent;
import fr.taltanix.apps.maitre.common.component.JokerPlusComponent;
import fr.taltanix.apps.maitre.ui.base.component.GridListComponent;
import fr.taltanix.apps.maitre.ui.base.component.H1Component;

import ui.resources.LayoutIds;
import ui.resources.ViewIds;

/**
 * A view binding class for the {@code fragment_speedy_bet} layout.
 */
public final class FragmentSpeedyBetBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The {@code betGameMode} subview.
   */
  public final BetGameModeComponent betGameMode;

  /**
   * The {@code betOption} subview.
   */
  public final BetOptionComponent betOption;

  /**
   * The {@code button} subview.
   */
  public final MaterialButton button;

  /**
   * The {@code composeView} subview.
   */
  public final ComposeView composeView;

  /**
   * The {@code contentLayout} subview.
   */
  public final LinearLayout contentLayout;

  /**
   * The {@code gridList} subview.
   */
  public final GridListComponent gridList;

  /**
   * The {@code header} subview.
   */
  public final H1Component header;

  /**
   * The {@code jokerPlus} subview.
   */
  public final JokerPlusComponent jokerPlus;

  /**
   * The {@code playFooter} subview.
   */
  public final PlayFooterComponent playFooter;

  /**
   * The {@code separator} subview.
   */
  public final View separator;

  /**
   * The {@code speedyGrid} subview.
   */
  public final SpeedyGridComponent speedyGrid;

  /**
   * The {@code title} subview.
   */
  public final TextView title;

  /**
   * Only bind calls this, with every argument already non-null. Parameters follow the lookup order
   * in bind, not the field order above, so a reordering here must be matched at the call in bind.
   */
  private FragmentSpeedyBetBinding(LinearLayout rootView,
      GridListComponent gridList, TextView title,
      MaterialButton button, JokerPlusComponent jokerPlus,
      View separator, BetOptionComponent betOption,
      PlayFooterComponent playFooter, LinearLayout contentLayout,
      H1Component header, BetGameModeComponent betGameMode,
      SpeedyGridComponent speedyGrid, ComposeView composeView) {
    this.rootView = rootView;
    this.gridList = gridList;
    this.title = title;
    this.button = button;
    this.jokerPlus = jokerPlus;
    this.separator = separator;
    this.betOption = betOption;
    this.playFooter = playFooter;
    this.contentLayout = contentLayout;
    this.header = header;
    this.betGameMode = betGameMode;
    this.speedyGrid = speedyGrid;
    this.composeView = composeView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Several fields take their view from an id with a different name: title from speedy_title,
   * button from speedy_button and betGameMode from speedy_bet_game_mode. Renaming a field
   * therefore leaves the lookup unchanged, while renaming one of these ids in the resources
   * requires editing the matching line here.
   */
  public static FragmentSpeedyBetBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named below.
    int id;
    missingId: {
      // gridList is looked up first, so a layout missing it reports grid_list even when later
      // views such as speedy_grid are also absent.
      id = ViewIds.grid_list;
      GridListComponent gridList = ViewBindings.findChildViewById(rootView, id);
      if (gridList == null) {
        break missingId;
      }

      id = ViewIds.speedy_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.speedy_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.joker_plus;
      JokerPlusComponent jokerPlus = ViewBindings.findChildViewById(rootView, id);
      if (jokerPlus == null) {
        break missingId;
      }

      id = ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.bet_option;
      BetOptionComponent betOption = ViewBindings.findChildViewById(rootView, id);
      if (betOption == null) {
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

      id = ViewIds.header;
      H1Component header = (H1Component) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.speedy_bet_game_mode;
      BetGameModeComponent betGameMode = ViewBindings.findChildViewById(rootView, id);
      if (betGameMode == null) {
        break missingId;
      }

      id = ViewIds.speedy_grid;
      SpeedyGridComponent speedyGrid = ViewBindings.findChildViewById(rootView, id);
      if (speedyGrid == null) {
        break missingId;
      }

      id = ViewIds.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The LinearLayout cast on the root comes after all lookups, so a root of the wrong type
      // shows up as ClassCastException only once all twelve views are present.
      return new FragmentSpeedyBetBinding((LinearLayout) rootView, gridList, title, button,
          jokerPlus, separator, betOption, playFooter, contentLayout, header, betGameMode,
          speedyGrid, composeView);
    }
    // Reached only through break, with id naming the missing view. The message carries its full
    // resource name, in the package:id/header form when header is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent is passed to inflate only for layout params. Attachment happens through addView when
   * attachToParent is true, which needs a non-null parent.
   */
  public static FragmentSpeedyBetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_speedy_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentSpeedyBetBinding.bind(root);
  }
}
