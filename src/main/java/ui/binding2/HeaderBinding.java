/*
 * Binds a header screen whose ConstraintLayout root holds a HeaderLayout between top, middle and
 * bottom ComposeView slots. Callers get typed access to each host view after one lookup pass.
 * inflate creates the layout and delegates to bind, which throws on the first missing id.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.taltanix.apps.maitre.ui.components.HeaderLayout;

import ui.resources.LayoutIds;
import ui.resources.ViewIds;

public final class HeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final HeaderLayout header;

  public final ComposeView bottomComposeView;

  public final ComposeView middleComposeView;

  public final ComposeView topComposeView;

  private HeaderBinding(ConstraintLayout rootView, HeaderLayout header,
      ComposeView bottomComposeView, ComposeView middleComposeView,
      ComposeView topComposeView) {
    this.rootView = rootView;
    this.header = header;
    this.bottomComposeView = bottomComposeView;
    this.middleComposeView = middleComposeView;
    this.topComposeView = topComposeView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form for a root not yet placed in any parent; the caller attaches getRoot() afterwards.
   */
  public static HeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView with NullPointerException.
   */
  public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.header_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow vertical order: top slot, header, middle, bottom. The constructor takes header,
   * bottom, middle, top. Three ComposeView parameters in a row mean a swapped pair still compiles.
   */
  public static HeaderBinding bind(View rootView) {
    // Looks up each required view and stops at the first missing one.
    int id;
    missingId: {
      id = ViewIds.top_compose_view;
      ComposeView topComposeView = ViewBindings.findChildViewById(rootView, id);
      if (topComposeView == null) {
        break missingId;
      }

      id = ViewIds.header;
      HeaderLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.middle_compose_view;
      ComposeView middleComposeView = ViewBindings.findChildViewById(rootView, id);
      if (middleComposeView == null) {
        break missingId;
      }

      id = ViewIds.bottom_compose_view;
      ComposeView bottomComposeView = ViewBindings.findChildViewById(rootView, id);
      if (bottomComposeView == null) {
        break missingId;
      }

      return new HeaderBinding((ConstraintLayout) rootView, header, bottomComposeView,
          middleComposeView, topComposeView);
    }
    // For example, if every view except the bottom slot is present, the message ends with the
    // resource name for bottom_compose_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
