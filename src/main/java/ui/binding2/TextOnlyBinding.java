/*
 * Binds a single TextView under a FrameLayout root, and works only on views that are already
 * inflated.
 */
package ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.resources.ViewIds;

public final class TextOnlyBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns this narrower type.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView text;

  private TextOnlyBinding(@NonNull FrameLayout root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Bind viewBinding over a given view
   * @throws NullPointerException if rootView does not contain necessary childs
   */
  @NonNull
  public static TextOnlyBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // This is the sole required child, so a failure always reports this id.
      id = ViewIds.textOnlyText;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView must be a FrameLayout. Otherwise this cast throws ClassCastException after the
      // text view was found.
      return new TextOnlyBinding((FrameLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
