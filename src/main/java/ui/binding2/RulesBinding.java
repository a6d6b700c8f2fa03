/*
 * Binds a rules screen laid out in a LinearLayout: fourteen child views, from custom components
 * and plain views to a text view and two Compose hosts, plus a container field. inflate builds the
 * layout detached from parent, optionally adds it, and binds over the inflated root. Here the root
 * is therefore the layout's own top view, not the parent. bind looks up the children one at a time
 * in a fixed order and throws on the first missing one, reporting its resource name. The root view
 * is cast to LinearLayout and stored as both root and container.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.taltanix.apps.maitre.bet.component.JalvaRelRulesComponent;
import fr.taltanix.apps.maitre.bet.component.BetOptionComponent;
import fr.taltanix.apps.maitre.bet.component.GridTitleComponent;
import fr.taltanix.apps.maitre.bet.component.PlayFooterComponent;
import fr.taltanix.apps.maitre.common.component.BetMoreInfoComponent;
import fr.taltanix.apps.maitre.common.component.JokerPlusComponent;
import fr.taltanix.apps.maitre.ui.base.component.CodesComponent;
import fr.taltanix.apps.maitre.ui.base.component.H1Component;
import ui.resources.LayoutIds;
import ui.resources.ViewIds;

public final class RulesBinding implements ViewBinding {
  /**
   * The inflated top view of the layout, the same object as container.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final JalvaRelRulesComponent rules;

  @NonNull
  public final BetOptionComponent betOption;

  @NonNull
  public final BetMoreInfoComponent moreInfo;

  @NonNull
  public final PlayFooterComponent playFooter;

  @NonNull
  public final JokerPlusComponent jokerPlus;

  @NonNull
  public final GridTitleComponent gridTitle;

  @NonNull
  public final CodesComponent codes;

  @NonNull
  public final H1Component help;

  @NonNull
  public final TextView text;

  @NonNull
  public final ComposeView firstCompose;

  @NonNull
  public final ComposeView secondCompose;

  /**
   * Not looked up by id. bind passes the root view itself, so container and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Typed only as View, so callers get no type-specific API from it.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  /**
   * Parameter order matches the lookup order in bind, which differs from the field declaration
   * order. Keep the two in step when adding a view.
   */
  private RulesBinding(
      @NonNull LinearLayout root,
      @NonNull JalvaRelRulesComponent rules,
      @NonNull View firstView,
      @NonNull GridTitleComponent gridTitle,
      @NonNull CodesComponent codes,
      @NonNull BetMoreInfoComponent moreInfo,
      @NonNull View secondView,
      @NonNull JokerPlusComponent jokerPlus,
      @NonNull View thirdView,
      @NonNull TextView text,
      @NonNull BetOptionComponent betOption,
      @NonNull PlayFooterComponent playFooter,
      @NonNull H1Component help,
      @NonNull ComposeView firstCompose,
      @NonNull ComposeView secondCompose,
      @NonNull LinearLayout container
  ) {
    this.root = root;
    this.rules = rules;
    this.firstView = firstView;
    this.gridTitle = gridTitle;
    this.codes = codes;
    this.moreInfo = moreInfo;
    this.secondView = secondView;
    this.jokerPlus = jokerPlus;
    this.thirdView = thirdView;
    this.text = text;
    this.betOption = betOption;
    this.playFooter = playFooter;
    this.help = help;
    this.firstCompose = firstCompose;
    this.secondCompose = secondCompose;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RulesBinding bind(@NonNull View rootView) {
    // Holds whichever of the fourteen ids is being checked, so the failure branch names exactly
    // the first one absent.
    int id;
    missingId:
    {
      // Lookups run top to bottom. If several children are missing, only the first in this order
      // is reported.
      id = ViewIds.rulesJalvaRelRules;
      JalvaRelRulesComponent rules = ViewBindings.findChildViewById(rootView, id);
      if (rules == null) {
        break missingId;
      }

      id = ViewIds.rulesFirstView;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = ViewIds.rulesGridTitle;
      GridTitleComponent gridTitle = ViewBindings.findChildViewById(rootView, id);
      if (gridTitle == null) {
        break missingId;
      }

      id = ViewIds.rulesCodes;
      CodesComponent codes = ViewBindings.findChildViewById(rootView, id);
      if (codes == null) {
        break missingId;
      }

      id = ViewIds.rulesMoreInfo;
      BetMoreInfoComponent moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = ViewIds.rulesSecondView;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = ViewIds.rulesJokerPlus;
      JokerPlusComponent jokerPlus = ViewBindings.findChildViewById(rootView, id);
      if (jokerPlus == null) {
        break missingId;
      }

      id = ViewIds.rulesThirdView;
      View thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      id = ViewIds.rulesText;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ViewIds.rulesBetOption;
      BetOptionComponent betOption = ViewBindings.findChildViewById(rootView, id);
      if (betOption == null) {
        break missingId;
      }

      id = ViewIds.rulesPlayFooter;
      PlayFooterComponent playFooter = ViewBindings.findChildViewById(rootView, id);
      if (playFooter == null) {
        break missingId;
      }

      id = ViewIds.rulesHelp;
      H1Component help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = ViewIds.rulesFirstCompose;
      ComposeView firstCompose = ViewBindings.findChildViewById(rootView, id);
      if (firstCompose == null) {
        break missingId;
      }

      id = ViewIds.rulesSecondCompose;
      ComposeView secondCompose = ViewBindings.findChildViewById(rootView, id);
      if (secondCompose == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The root is cast twice, once for root and
      // once for container, and a root that is not a LinearLayout throws ClassCastException here.
      return new RulesBinding(
          (LinearLayout) rootView,
          rules,
          firstView,
          gridTitle,
          codes,
          moreInfo,
          secondView,
          jokerPlus,
          thirdView,
          text,
          betOption,
          playFooter,
          help,
          firstCompose,
          secondCompose,
          (LinearLayout) rootView
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters for the new root
    // without adding it. The call returns the layout's own top view rather than parent.
    View root = inflater.inflate(LayoutIds.rules, parent, false);
    // Attaching is a separate step left to the caller. bind runs on the inflated view either way,
    // so the result is the same whether or not it was added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
