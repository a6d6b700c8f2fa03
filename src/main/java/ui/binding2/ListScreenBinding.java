/*
 * Binds the progress bar, list, empty-state text and toolbar of the list_screen layout to final
 * fields; the layout's root is a MatchParentHeightConstraintLayout. inflate inflates without
 * attaching, adds the root to the parent on request and calls bind. bind looks up the four views
 * in order and throws a NullPointerException naming the first missing id.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.taltanix.apps.maitre.ui.base.component.MatchParentHeightConstraintLayout;

import ui.resources.LayoutIds;
import ui.resources.ViewIds;

/**
 * A view binding class for the {@code list_screen} layout.
 */
public final class ListScreenBinding implements ViewBinding {
  private final MatchParentHeightConstraintLayout rootView;

  /**
   * The {@code emptyText} subview.
   */
  public final TextView emptyText;

  /**
   * The {@code progress} subview.
   */
  public final ProgressBar progress;

  /**
   * The {@code recyclerView} subview.
   */
  public final RecyclerView recyclerView;

  /**
   * The {@code toolbar} subview.
   */
  public final Toolbar toolbar;

  private ListScreenBinding(MatchParentHeightConstraintLayout rootView,
      ProgressBar progress, RecyclerView recyclerView,
      TextView emptyText, Toolbar toolbar) {
    this.rootView = rootView;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.toolbar = toolbar;
  }

  @Override
  public MatchParentHeightConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * All four views are required. Lookups run progress, recycler_view, empty_text, then toolbar, so
   * with both progress and toolbar absent the error names only progress.
   */
  public static ListScreenBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named below.
    int id;
    missingId: {
      id = ViewIds.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast follows the lookups, so a root of another class throws ClassCastException
      // only when all four views exist.
      return new ListScreenBinding((MatchParentHeightConstraintLayout) rootView, progress, recyclerView, emptyText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With attachToParent false, parent may be null; the inflater then has no parent from which to
   * give the root layout params.
   */
  public static ListScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ListScreenBinding.bind(root);
  }
}
