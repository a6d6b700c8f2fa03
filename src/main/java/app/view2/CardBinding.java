/*
 * Gives typed access to a card layout's FrameLayout content area, MaterialCardView and label
 * TextView. inflate() inflates the card layout into the parent and binds against that parent,
 * which becomes getRoot(); bind() requires all three children and throws on the first missing one.
 */
package app.view2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class CardBinding implements ViewBinding {
  public final FrameLayout contentLayout;

  public final MaterialCardView cardView;

  public final TextView labelView;

  private final View rootView;

  private CardBinding(View view, FrameLayout frameLayout, MaterialCardView materialCardView,
      TextView textView) {
    this.rootView = view;
    this.contentLayout = frameLayout;
    this.cardView = materialCardView;
    this.labelView = textView;
  }

  /**
   * Lookups go contentLayout, cardView, labelView, and i carries the ID of the lookup that failed.
   * With the content and card found but no label, i is ViewIds.labelView and getResourceName turns
   * it into the message.
   */
  public static CardBinding bind(View view) {
    int i = ViewIds.contentLayout;
    FrameLayout frameLayout = ViewBindings.findChildViewById(view, i);
    if (frameLayout != null) {
      int i2 = ViewIds.cardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(view, i2);
      if (materialCardView != null) {
        int i3 = ViewIds.labelView;
        TextView textView = ViewBindings.findChildViewById(view, i3);
        if (textView != null) {
          return new CardBinding(view, frameLayout, materialCardView, textView);
        }
        i = i3;
      } else {
        i = i2;
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }

  public static CardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    // A null parent throws NullPointerException("parent") since the inflated children are added to
    // it and bind() then searches it.
    if (viewGroup != null) {
      layoutInflater.inflate(LayoutIds.cardLayout, viewGroup);
      return bind(viewGroup);
    }
    throw new NullPointerException("parent");
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
