/*
 * Binds an overlay layout whose FrameLayout root holds a card, a title, a subtitle and an overlay
 * view. bind searches below the root once and throws on the first id that is absent.
 */
package ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ui.resources.ViewIds;

public final class CardOverlayBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final MaterialCardView card;

  public final View overlayView;

  public final TextView subtitleView;

  public final TextView titleView;

  private CardOverlayBinding(FrameLayout rootView, MaterialCardView card,
      View overlayView, TextView subtitleView, TextView titleView) {
    this.rootView = rootView;
    this.card = card;
    this.overlayView = overlayView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The subtitle is found under the card_details id and the title under overlay_title, so renaming
   * ids in the layout must be mirrored here. A card_details view that is not a TextView fails with
   * ClassCastException rather than the missing-view message.
   */
  public static CardOverlayBinding bind(View rootView) {
    // Looks up each required view and stops at the first missing one.
    int id;
    missingId: {
      id = ViewIds.card_container;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds.overlay_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.card_details;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four lookups have succeeded.
      return new CardOverlayBinding((FrameLayout) rootView, card, overlayView, subtitleView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
