/*
 * Inflates or binds the header fragment layout, whose HeaderLayout root is exposed both as root
 * and as header, and finds the child with R.id.header_fragment_container. Inflating happens
 * unattached, and the root is added to the parent only when attachToParent is true.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.taltanix.apps.maitre.ui.components.HeaderLayout;
import ui.R;

public final class HeaderFragmentBinding implements ViewBinding {
  private final HeaderLayout rootView;

  public final HeaderLayout header;

  public final FragmentContainerView fragmentContainer;

  private HeaderFragmentBinding(HeaderLayout rootView, HeaderLayout header,
      FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.header = header;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public HeaderLayout getRoot() {
    return rootView;
  }

  public static HeaderFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HeaderFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from adding the root itself; the explicit addView below does that
    // only when asked.
    View root = inflater.inflate(R.layout.header_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeaderFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException before a missing container can be reported.
      HeaderLayout header = (HeaderLayout) rootView;

      id = R.id.header_fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new HeaderFragmentBinding((HeaderLayout) rootView, header, fragmentContainer);
    }
    // id still holds R.id.header_fragment_container here, the only id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
