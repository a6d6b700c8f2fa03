/*
 * Wraps a layout whose root is a HeaderGameDetailsComponent, exposing that root both as
 * headerComponent and as getRoot(). inflate() inflates without attaching and adds the view to the
 * parent only when z is true; bind() casts the given view, so any other root type throws
 * ClassCastException.
 */
package app.view2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import fr.taltanix.domain.bet.design.component.header.HeaderGameDetailsComponent;

import app.res.LayoutIds;

public final class HeaderBinding implements ViewBinding {
  public final HeaderGameDetailsComponent headerComponent;

  private final HeaderGameDetailsComponent rootView;

  private HeaderBinding(HeaderGameDetailsComponent headerGameDetailsComponent) {
    this.rootView = headerGameDetailsComponent;
    this.headerComponent = headerGameDetailsComponent;
  }

  public static HeaderBinding bind(View view) {
    if (view != null) {
      return new HeaderBinding((HeaderGameDetailsComponent) view);
    }
    throw new NullPointerException("rootView");
  }

  public static HeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
      boolean z) {
    View inflate = layoutInflater.inflate(LayoutIds.headerLayout, viewGroup, false);
    // When z is true, viewGroup must be non-null, since addView is called on it.
    if (z) {
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }

  @Override
  public HeaderGameDetailsComponent getRoot() {
    return rootView;
  }
}
