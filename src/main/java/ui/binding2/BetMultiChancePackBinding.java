/*
 * Binds the multi-chance pack layout, a LinearLayout holding title and subtitle text, a content
 * block with pack content, parts detail and selection components, amount and price text, and an
 * action button. inflate creates the layout and passes it to bind. bind resolves nine child views
 * in turn and throws on the first one missing, so a returned binding never has a null field.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.taltanix.apps.maitre.bet.component.BetMultiChancePackContentComponent;
import fr.taltanix.apps.maitre.bet.component.BetMultiChancePackSelectionComponent;
import fr.taltanix.apps.maitre.bet.component.BetMultiChancePartsDetailComponent;

import ui.resources.LayoutIds;
import ui.resources.ViewIds;

public final class BetMultiChancePackBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView amountView;

  public final MaterialButton actionButton;

  public final LinearLayout contentLayout;

  public final BetMultiChancePackContentComponent packContent;

  public final BetMultiChancePartsDetailComponent partsDetail;

  public final BetMultiChancePackSelectionComponent packSelection;

  public final TextView priceView;

  public final TextView subtitleView;

  public final TextView titleView;

  private BetMultiChancePackBinding(LinearLayout rootView, TextView amountView,
      MaterialButton actionButton, LinearLayout contentLayout,
      BetMultiChancePackContentComponent packContent,
      BetMultiChancePartsDetailComponent partsDetail,
      BetMultiChancePackSelectionComponent packSelection, TextView priceView,
      TextView subtitleView, TextView titleView) {
    this.rootView = rootView;
    this.amountView = amountView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.packContent = packContent;
    this.partsDetail = partsDetail;
    this.packSelection = packSelection;
    this.priceView = priceView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so the parent supplies layout parameters without attaching
   * the view, then adds the view only when asked. Passing attachToParent true with a null parent
   * throws NullPointerException at addView.
   */
  public static BetMultiChancePackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.bet_multi_chance_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Search order is title, subtitle, content layout, pack content, parts detail, selection,
   * amount, price, button. With the title present and the subtitle missing, id holds pack_subtitle
   * when the block is left, and that name appears in the exception.
   */
  public static BetMultiChancePackBinding bind(View rootView) {
    // Looks up each required view and stops at the first missing one.
    int id;
    missingId: {
      id = ViewIds.pack_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.pack_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.pack_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.pack_content;
      BetMultiChancePackContentComponent packContent = ViewBindings.findChildViewById(rootView, id);
      if (packContent == null) {
        break missingId;
      }

      id = ViewIds.pack_parts_detail;
      BetMultiChancePartsDetailComponent partsDetail = ViewBindings.findChildViewById(rootView, id);
      if (partsDetail == null) {
        break missingId;
      }

      id = ViewIds.pack_selection;
      BetMultiChancePackSelectionComponent packSelection = ViewBindings.findChildViewById(rootView, id);
      if (packSelection == null) {
        break missingId;
      }

      id = ViewIds.pack_amount;
      TextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = ViewIds.pack_price;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = ViewIds.pack_action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Arguments follow the private constructor's order, which starts with amountView and
      // actionButton rather than with the lookup order. Three TextViews sit among them, so placing
      // them in the wrong order compiles without warning.
      return new BetMultiChancePackBinding((LinearLayout) rootView, amountView, actionButton,
          contentLayout, packContent, partsDetail, packSelection, priceView, subtitleView,
          titleView);
    }
    // Reached only through a break. id is the last one assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
