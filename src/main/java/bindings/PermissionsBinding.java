/*
 * Inflates or binds the permissions layout, whose HeaderLayout root is exposed both as root and as
 * header, and finds three children: a permissions component, a fragment container and a
 * RelativeLayout container. inflate adds the root to the parent only on request, and bind looks
 * children up in a fixed order before casting the root.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.taltanix.apps.maitre.permission.ui.PermissionsComponent;
import fr.taltanix.apps.maitre.ui.components.HeaderLayout;
import ui.R;

public final class PermissionsBinding implements ViewBinding {
  private final HeaderLayout rootView;

  public final PermissionsComponent permissionsComponent;

  public final FragmentContainerView fragmentContainer;

  public final RelativeLayout container;

  public final HeaderLayout header;

  private PermissionsBinding(HeaderLayout rootView, PermissionsComponent permissionsComponent,
      FragmentContainerView fragmentContainer, RelativeLayout container,
      HeaderLayout header) {
    this.rootView = rootView;
    this.permissionsComponent = permissionsComponent;
    this.fragmentContainer = fragmentContainer;
    this.container = container;
    this.header = header;
  }

  @Override
  public HeaderLayout getRoot() {
    return rootView;
  }

  public static PermissionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PermissionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always receives the layout root itself, not the
    // parent.
    View root = inflater.inflate(R.layout.permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup overwrites id before running, so whichever child is null first is the one named.
   * For example, with the permissions component and fragment container present but the container
   * missing, the exception names R.id.permissions_container.
   */
  public static PermissionsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.permissions_component;
      PermissionsComponent permissionsComponent = ViewBindings.findChildViewById(rootView, id);
      if (permissionsComponent == null) {
        break missingId;
      }

      id = R.id.permissions_fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.permissions_container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The same HeaderLayout is passed twice to the constructor; the cast throws
      // ClassCastException if the root is another type, but only after all three children are
      // found.
      HeaderLayout header = (HeaderLayout) rootView;

      return new PermissionsBinding((HeaderLayout) rootView, permissionsComponent, fragmentContainer, container,
          header);
    }
    // getResourceName converts the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
