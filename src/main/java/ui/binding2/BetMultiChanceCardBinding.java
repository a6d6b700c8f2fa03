/*
 * Binds a card layout whose root is a MaterialCardView to typed references for its seven named
 * child views. bind searches below the given root in a fixed order and either returns a binding or
 * throws, so every public field of a returned instance is non-null.
 */
package ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import fr.taltanix.apps.maitre.bet.component.BetMultiChancePackContentComponent;

import ui.resources.ViewIds;

public final class BetMultiChanceCardBinding implements ViewBinding {
  /**
   * Root of the layout, handed out through getRoot so callers can place the card in a parent or
   * list.
   */
  private final MaterialCardView rootView;

  public final MaterialButton actionButton;

  public final ConstraintLayout contentLayout;

  public final LinearLayout detailsLayout;

  public final ImageView imageView;

  public final BetMultiChancePackContentComponent packContent;

  public final TextView subtitleView;

  public final TextView titleView;

  private BetMultiChanceCardBinding(MaterialCardView rootView,
      MaterialButton actionButton, ConstraintLayout contentLayout,
      LinearLayout detailsLayout, ImageView imageView,
      BetMultiChancePackContentComponent packContent, TextView subtitleView,
      TextView titleView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.detailsLayout = detailsLayout;
    this.imageView = imageView;
    this.packContent = packContent;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Lookups run in layout order: container, pack content, image, details, title, subtitle, button.
   * This is not field order. If the image is missing, the exception names card_image's resource
   * even when later views are missing too.
   */
  public static BetMultiChanceCardBinding bind(View rootView) {
    // Looks up each required view and stops at the first missing one.
    int id;
    missingId: {
      id = ViewIds.card_container;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.card_pack_content;
      BetMultiChancePackContentComponent packContent = ViewBindings.findChildViewById(rootView, id);
      if (packContent == null) {
        break missingId;
      }

      id = ViewIds.card_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.card_details;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ViewIds.card_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.card_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.card_action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Constructor arguments follow alphabetical field order, not lookup order. subtitleView and
      // titleView are both TextViews and sit side by side, so swapping them would still compile.
      return new BetMultiChanceCardBinding((MaterialCardView) rootView, actionButton, contentLayout,
          detailsLayout, imageView, packContent, subtitleView, titleView);
    }
    // getResourceName turns the failed numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
