/*
 * Binds a title text and a close button that are inflated straight into a caller-given parent,
 * which then serves as the binding's root. inflate attaches the layout to the parent and calls
 * bind on that parent. bind resolves both children by id or throws.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.resources.LayoutIds;
import ui.resources.ViewIds;

public final class ButtonTextBinding implements ViewBinding {
  /**
   * For bindings made by inflate, this is the parent that was passed in, not a view created from
   * the layout.
   */
  private final View rootView;

  public final @NonNull ImageButton closeButton;

  public final @NonNull TextView titleText;

  private ButtonTextBinding(@NonNull View rootView, @NonNull ImageButton closeButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.titleText = titleText;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }

  public static @NonNull ButtonTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The title is resolved before the close button, so when both are absent the error names the
      // title's id.
      id = ViewIds.buttonTextTitleTextId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.buttonTextCloseButtonId;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new ButtonTextBinding(rootView, closeButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static @NonNull ButtonTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check runs despite @NonNull, so a null parent fails here with the message "parent"
    // instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument form attaches the inflated views to parent, which is why bind receives
    // parent rather than the inflater's return value.
    inflater.inflate(LayoutIds.buttonTextLayout, parent);
    return ButtonTextBinding.bind(parent);
  }
}
