/*
 * Inflates or binds the header layout, whose root is a HeaderLayout that is also exposed as the
 * header field, and finds its fragment container child. Both inflate overloads inflate the view
 * unattached and add it to the parent only when asked, so bind always runs on the same
 * detached-or-added root.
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

public final class HeaderBinding implements ViewBinding {
  private final HeaderLayout rootView;

  public final FragmentContainerView fragmentContainer;

  public final HeaderLayout header;

  private HeaderBinding(HeaderLayout rootView,
      FragmentContainerView fragmentContainer, HeaderLayout header) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.header = header;
  }

  @Override
  public HeaderLayout getRoot() {
    return rootView;
  }

  public static HeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching; a non-null parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; the one-argument overload passes null with
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // header and rootView are the same object, and the cast throws ClassCastException if the
      // root is not a HeaderLayout.
      HeaderLayout header = (HeaderLayout) rootView;

      return new HeaderBinding((HeaderLayout) rootView, fragmentContainer, header);
    }
    // Only a null fragment container lookup reaches this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
