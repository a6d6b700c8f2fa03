/*
 * Binds a row of three text views and a divider. inflate attaches the layout into a required
 * parent and binds the parent. bind looks up the primary, secondary and tertiary texts and then
 * the divider, throwing a NullPointerException with the first missing id's resource name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class TextTripleBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  /**
   * Typed as plain View, so the divider may be any view class; only its presence is checked.
   */
  @NonNull
  public final View divider;

  private TextTripleBinding(@NonNull View root, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull TextView tertiaryText, @NonNull View divider) {
    this.root = root;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TextTripleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating, since parent becomes the binding's root.
    if (parent == null) throw new NullPointerException("parent");
    inflater.inflate(LayoutIds.pwa_version_item_simple, parent);
    return bind(parent);
  }

  @NonNull
  public static TextTripleBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the error path names the view that was not found.
    int id;
    missingId: {
      id = ViewIds.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ViewIds.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = ViewIds.tertiaryText;
      TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new TextTripleBinding((View) rootView, primaryText, secondaryText, tertiaryText, divider);
    }
    // For example, a layout with all three texts but no divider reports ViewIds.divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
