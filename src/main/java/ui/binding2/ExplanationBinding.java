/*
 * Binds the explanation layout to typed fields. inflate inflates LayoutIds.explanation without
 * attaching it, adds the root to the parent only when asked, and hands it to bind. bind finds the
 * toolbar, the title, the list and the placeholder in that order, then wraps them with the root.
 * The first view it cannot find stops the lookups, and bind throws a NullPointerException naming
 * that view. Only the three-argument inflate exists here, so callers always pass parent and
 * attachToParent.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.taltanix.apps.maitre.ui.base.component.MatchParentHeightConstraintLayout;

import ui.resources.LayoutIds;
import ui.resources.ViewIds;

/**
 * A view binding class for the {@code explanation} layout: a toolbar with the title that shows
 * once the list is scrolled, the list of explanations and the placeholder shown while it is built.
 */
public final class ExplanationBinding implements ViewBinding {
  @NonNull
  private final MatchParentHeightConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView explanationTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View placeholder;

  private ExplanationBinding(@NonNull MatchParentHeightConstraintLayout rootView,
      @NonNull Toolbar toolbar, @NonNull TextView explanationTitle,
      @NonNull RecyclerView recyclerView, @NonNull View placeholder) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.explanationTitle = explanationTitle;
    this.recyclerView = recyclerView;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public MatchParentHeightConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExplanationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named below.
    int id;
    // Every break lands after this block, where id still holds the id of the view that failed.
    missingId: {
      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.explanation_title;
      TextView explanationTitle = ViewBindings.findChildViewById(rootView, id);
      if (explanationTitle == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws a ClassCastException if the
      // layout's root is not a MatchParentHeightConstraintLayout.
      return new ExplanationBinding((MatchParentHeightConstraintLayout) rootView, toolbar,
          explanationTitle, recyclerView, placeholder);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take the parent's layout params without being added
    // to it during inflation.
    View root = inflater.inflate(LayoutIds.explanation, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return ExplanationBinding.bind(root);
  }
}
