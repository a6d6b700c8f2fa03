/*
 * Binds an already inflated view whose root must be a LinearLayout and looks up its child with
 * R.id.title as an H1Component. It has no inflate method, so callers inflate the layout
 * themselves.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.taltanix.apps.maitre.ui.base.component.H1Component;
import ui.R;

public final class H1ComponentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final H1Component title;

  private H1ComponentBinding(LinearLayout rootView, H1Component title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static H1ComponentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      H1Component title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new H1ComponentBinding((LinearLayout) rootView, title);
    }
    // Reached only when the lookup returned null; getResourceName turns the numeric id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
