/*
 * Binds a single MaterialButton found under a FrameLayout root. There is no inflate, so the
 * hierarchy must already exist.
 */
package ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ui.resources.ViewIds;

public final class MaterialButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final MaterialButton button;

  private MaterialButtonBinding(@NonNull FrameLayout root, @NonNull MaterialButton button) {
    this.root = root;
    this.button = button;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MaterialButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // There is only one required child, so a failure always names this id.
      id = ViewIds.materialButtonButton;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even when the button
      // was found.
      return new MaterialButtonBinding((FrameLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
