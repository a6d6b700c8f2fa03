/*
 * Gives typed access to a flash component, a value text and an action button under a LinearLayout
 * root. inflate inflates LayoutIds.flashBetLayout detached, adds it to the parent on request, and
 * hands the root to bind. bind checks the three children in order and returns a binding only when
 * every one is found.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.taltanix.apps.maitre.bet.component.FlashComponent;
import ui.resources.LayoutIds;
import ui.resources.ViewIds;

public final class FlashBetBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * This field is non-null for the binding's whole lifetime, because bind never constructs with a
   * missing child.
   */
  public final @NonNull FlashComponent flashComponent;

  public final @NonNull TextView valueText;

  public final @NonNull MaterialButton actionButton;

  private FlashBetBinding(@NonNull LinearLayout rootView,
      @NonNull FlashComponent flashComponent, @NonNull TextView valueText,
      @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.flashComponent = flashComponent;
    this.valueText = valueText;
    this.actionButton = actionButton;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  public static @NonNull FlashBetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The labelled block lets any failed lookup jump past the return to one shared error path,
    // with id naming the view that failed.
    missingId: {
      id = ViewIds.flashBetComponentId;
      FlashComponent flashComponent = ViewBindings.findChildViewById(rootView, id);
      if (flashComponent == null) {
        break missingId;
      }

      id = ViewIds.flashBetValueTextId;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.flashBetActionButtonId;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a LinearLayout shows up as
      // ClassCastException only after all three ids resolved.
      return new FlashBetBinding((LinearLayout) rootView, flashComponent, valueText, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static @NonNull FlashBetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind always receives the layout's own root, whatever
    // attachToParent says.
    View root = inflater.inflate(LayoutIds.flashBetLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the view is already in parent at this point, so the returned
    // binding's root is live in the hierarchy.
    return FlashBetBinding.bind(root);
  }
}
