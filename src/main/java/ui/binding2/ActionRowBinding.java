/*
 * Holds typed references to a row's label and close button, found once below an existing root
 * view. bind checks the label before the button and throws NullPointerException naming the first
 * id that is absent.
 */
package ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.resources.ViewIds;

public final class ActionRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageButton closeButton;

  public final TextView labelView;

  private ActionRowBinding(LinearLayout rootView, ImageButton closeButton,
      TextView labelView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.labelView = labelView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must itself be a LinearLayout, or the cast throws ClassCastException after both
   * lookups have succeeded.
   */
  public static ActionRowBinding bind(View rootView) {
    // Looks up each required view and stops at the first missing one.
    int id;
    missingId: {
      id = ViewIds.row_label;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = ViewIds.row_close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new ActionRowBinding((LinearLayout) rootView, closeButton, labelView);
    }
    // id still holds the lookup that failed. For example, if only the label exists, the message
    // carries the resource name of row_close_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
