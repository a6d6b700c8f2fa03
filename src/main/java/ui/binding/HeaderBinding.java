/*
 * Binds a layout whose root is a HeaderLayout containing a content frame and an error layer. Both
 * inflate overloads inflate without attaching, optionally add the result to a parent, and pass the
 * inflated root to bind. bind looks up the two children, casts the root, and throws a
 * NullPointerException naming the first missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.taltanix.apps.maitre.ui.base.component.ErrorLayerComponent;
import fr.taltanix.apps.maitre.ui.components.HeaderLayout;

import res.LayoutIds;
import res.ViewIds;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final HeaderLayout root;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ErrorLayerComponent errorLayer;

  @NonNull
  public final HeaderLayout header;

  private HeaderBinding(@NonNull HeaderLayout root, @NonNull FrameLayout contentLayout,
      @NonNull ErrorLayerComponent errorLayer, @NonNull HeaderLayout header) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.errorLayer = errorLayer;
    this.header = header;
  }

  @Override
  @NonNull
  public HeaderLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout gets no parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params; attaching is done just below instead. attachToParent true with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(LayoutIds.pwa_web_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.pwa_already_installed_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.pwa_install_warning_layout;
      ErrorLayerComponent errorLayer = ViewBindings.findChildViewById(rootView, id);
      if (errorLayer == null) {
        break missingId;
      }

      // header and root refer to the same view. A root that is not a HeaderLayout throws
      // ClassCastException here, after both children were found.
      HeaderLayout header = (HeaderLayout) rootView;

      return new HeaderBinding((HeaderLayout) rootView, contentLayout, errorLayer, header);
    }
    // For example, a missing error layer reports the resource name of
    // ViewIds.pwa_install_warning_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
