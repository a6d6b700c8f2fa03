/*
 * Gives typed access to a results layout: five text views, a FrameLayout container and a
 * CircularProgressView. inflate() inflates the layout into the parent and binds against the
 * parent, so the parent becomes getRoot(). bind() walks seven lookups in a fixed order and throws
 * on the first missing child, naming that child's resource ID.
 */
package app.view2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.taltanix.design.core.component.CircularProgressView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ResultsBinding implements ViewBinding {
  public final TextView titleView;

  public final FrameLayout containerLayout;

  public final TextView subtitleView;

  public final TextView scoreView;

  public final CircularProgressView progressView;

  public final TextView statusView;

  public final TextView footerView;

  private final View rootView;

  private ResultsBinding(View view, TextView textView, FrameLayout frameLayout,
      TextView textView2, TextView textView3, CircularProgressView circularProgressView,
      TextView textView4, TextView textView5) {
    this.rootView = view;
    this.titleView = textView;
    this.containerLayout = frameLayout;
    this.subtitleView = textView2;
    this.scoreView = textView3;
    this.progressView = circularProgressView;
    this.statusView = textView4;
    this.footerView = textView5;
  }

  /**
   * The order is titleView, containerLayout, textOne, scoreView, progressView, statusView,
   * textTwo. Each failing branch stores that lookup's ID in i before the throw; for example, if
   * the first three are found but scoreView is missing, i becomes ViewIds.scoreView and the
   * message names it. textOne fills subtitleView and textTwo fills footerView.
   */
  public static ResultsBinding bind(View view) {
    int i = ViewIds.titleView;
    TextView textView = ViewBindings.findChildViewById(view, i);
    if (textView != null) {
      FrameLayout frameLayout = ViewBindings.findChildViewById(view, ViewIds.containerLayout);
      if (frameLayout != null) {
        int i2 = ViewIds.textOne;
        TextView textView2 = ViewBindings.findChildViewById(view, i2);
        if (textView2 != null) {
          int i3 = ViewIds.scoreView;
          TextView textView3 = ViewBindings.findChildViewById(view, i3);
          if (textView3 != null) {
            int i4 = ViewIds.progressView;
            CircularProgressView circularProgressView = ViewBindings.findChildViewById(view, i4);
            if (circularProgressView != null) {
              int i5 = ViewIds.statusView;
              TextView textView4 = ViewBindings.findChildViewById(view, i5);
              if (textView4 != null) {
                int i6 = ViewIds.textTwo;
                TextView textView5 = ViewBindings.findChildViewById(view, i6);
                if (textView5 != null) {
                  // Arguments follow lookup order and are assigned by position; since five of them
                  // are TextViews, swapping two compiles but binds the wrong view to a field.
                  return new ResultsBinding(view, textView, frameLayout, textView2, textView3, circularProgressView, textView4, textView5);
                }
                i = i6;
              } else {
                i = i5;
              }
            } else {
              i = i4;
            }
          } else {
            i = i3;
          }
        } else {
          i = i2;
        }
      } else {
        // The container lookup used no local ID variable, so this branch reads
        // ViewIds.containerLayout again to name it in the message.
        i = ViewIds.containerLayout;
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }

  public static ResultsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    // A null parent throws NullPointerException("parent") because the layout is attached to the
    // parent and bind() then searches it.
    if (viewGroup != null) {
      layoutInflater.inflate(LayoutIds.resultsLayout, viewGroup);
      return bind(viewGroup);
    }
    throw new NullPointerException("parent");
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
