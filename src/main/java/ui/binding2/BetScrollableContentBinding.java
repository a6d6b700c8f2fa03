package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.taltanix.apps.maitre.bet.component.BetScrollableContent;
import fr.taltanix.apps.maitre.ui.base.component.ErrorLayerComponent;

import ui.resources.LayoutIds;
import ui.resources.ViewIds;

/**
 * A view binding class for the {@code bet_scrollable_content} layout.
 */
public final class BetScrollableContentBinding implements ViewBinding {
  private final BetScrollableContent rootView;

  /**
   * The {@code content} subview.
   */
  public final LinearLayout content;

  /**
   * The {@code errorLayer} subview.
   */
  public final ErrorLayerComponent errorLayer;

  /**
   * The {@code footer} subview.
   */
  public final TextView footer;

  /**
   * The {@code frame} subview.
   */
  public final FrameLayout frame;

  /**
   * The {@code icon} subview.
   */
  public final ImageView icon;

  /**
   * The {@code scrollView} subview.
   */
  public final NestedScrollView scrollView;

  /**
   * The {@code subtitle} subview.
   */
  public final TextView subtitle;

  /**
   * The {@code title} subview.
   */
  public final AppCompatTextView title;

  /**
   * The {@code mentions} subview.
   */
  public final TextView mentions;

  /**
   * The {@code primaryLink} subview.
   */
  public final TextView primaryLink;

  /**
   * The {@code secondaryLink} subview.
   */
  public final TextView secondaryLink;

  /**
   * The {@code actionButton} subview.
   */
  public final Button actionButton;

  /**
   * Parameters follow the lookup order in bind, not the field order. subtitle and footer are both
   * TextView, so swapping them would still compile.
   */
  private BetScrollableContentBinding(BetScrollableContent rootView,
      FrameLayout frame, ErrorLayerComponent errorLayer,
      LinearLayout content, ImageView icon,
      AppCompatTextView title, TextView subtitle,
      NestedScrollView scrollView, TextView footer, TextView mentions,
      TextView primaryLink, TextView secondaryLink, Button actionButton) {
    this.rootView = rootView;
    this.frame = frame;
    this.errorLayer = errorLayer;
    this.content = content;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.scrollView = scrollView;
    this.footer = footer;
    this.mentions = mentions;
    this.primaryLink = primaryLink;
    this.secondaryLink = secondaryLink;
    this.actionButton = actionButton;
  }

  @Override
  public BetScrollableContent getRoot() {
    return rootView;
  }

  /**
   * All twelve views are required. The first lookup that returns null stops the search, so a layout
   * missing several views names only the earliest in this order.
   */
  public static BetScrollableContentBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named below.
    int id;
    missingId: {
      id = ViewIds.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ViewIds.error_layer;
      ErrorLayerComponent errorLayer = ViewBindings.findChildViewById(rootView, id);
      if (errorLayer == null) {
        break missingId;
      }

      id = ViewIds.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.title;
      // title must be an AppCompatTextView, a narrower type than subtitle and footer use. A plain
      // TextView with this id fails the cast.
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ViewIds.mentions;
      TextView mentions = ViewBindings.findChildViewById(rootView, id);
      if (mentions == null) {
        break missingId;
      }

      id = ViewIds.primary_link;
      TextView primaryLink = ViewBindings.findChildViewById(rootView, id);
      if (primaryLink == null) {
        break missingId;
      }

      id = ViewIds.secondary_link;
      TextView secondaryLink = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLink == null) {
        break missingId;
      }

      id = ViewIds.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a BetScrollableContent throws
      // ClassCastException only after all twelve views are found.
      return new BetScrollableContentBinding((BetScrollableContent) rootView, frame, errorLayer,
          content, icon, title, subtitle, scrollView, footer, mentions, primaryLink,
          secondaryLink, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BetScrollableContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. It must not be null when attachToParent is true,
    // since addView is then called on it.
    View root = inflater.inflate(LayoutIds.bet_scrollable_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return BetScrollableContentBinding.bind(root);
  }
}
