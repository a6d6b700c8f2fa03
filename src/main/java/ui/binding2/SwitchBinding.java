/*
 * Binds one SwitchCompat control under a root of any View type, over a hierarchy that already
 * exists.
 */
package ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.resources.ViewIds;

public final class SwitchBinding implements ViewBinding {
  /**
   * Kept as a plain View, so bind accepts any root and performs no cast.
   */
  @NonNull
  private final View root;

  @NonNull
  public final SwitchCompat switchControl;

  private SwitchBinding(@NonNull View root, @NonNull SwitchCompat switchControl) {
    this.root = root;
    this.switchControl = switchControl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Bind viewBinding over a given view
   * @throws NullPointerException if rootView does not contain necessary childs
   */
  @NonNull
  public static SwitchBinding bind(@NonNull View rootView) {
    // Holds the id just looked up, for the failure message after the labeled block.
    int id;
    missingId:
    {
      // This is the only required child. If it is not among rootView's descendants, the exception
      // names this id.
      id = ViewIds.switchControl;
      SwitchCompat switchControl = ViewBindings.findChildViewById(rootView, id);
      if (switchControl == null) {
        break missingId;
      }

      return new SwitchBinding(rootView, switchControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
