/*
 * Inflates or binds a list screen whose ConstraintLayout root holds a loading component and a
 * RecyclerView. Only the three-argument inflate is offered; it inflates unattached, optionally
 * adds the root to the parent, then hands it to bind, which looks up both children in a fixed
 * order.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.taltanix.apps.maitre.ui.base.component.LoadingComponent;
import ui.R;

public final class LoadingListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LoadingComponent loadingComponent;

  public final RecyclerView recyclerView;

  private LoadingListBinding(ConstraintLayout rootView,
      LoadingComponent loadingComponent, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadingComponent = loadingComponent;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LoadingListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_list, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in order and id is set before each one, so the exception names the first missing
   * child. For example, if the loading component is found but the recycler view is not, id holds
   * R.id.recycler_view when the loop breaks.
   */
  public static LoadingListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.loading_component;
      LoadingComponent loadingComponent = ViewBindings.findChildViewById(rootView, id);
      if (loadingComponent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after both children are found, so a missing child
      // is reported before a wrong root type.
      return new LoadingListBinding((ConstraintLayout) rootView, loadingComponent, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
