/*
 * Binds the card layout. inflate builds the view tree from the card layout resource and passes its
 * root to bind, which looks up eleven required child views by id and returns an object exposing
 * them as public final fields. Lookups run in a fixed order, and the first missing view stops the
 * process with an exception naming its resource, so a returned binding never holds a null field.
 * The root itself must be a ConstraintLayout.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ns.LayoutIds;
import ns.ViewIds;

public final class CardLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ComposeView composeIcon;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ComposeView composeBody;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Called only from bind once every view is found; each argument is stored unchanged in the field
   * of the same name.
   */
  private CardLayoutBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final AppCompatTextView titleText, @NonNull final ComposeView composeIcon,
      @NonNull final MaterialCardView cardView, @NonNull final ComposeView composeBody,
      @NonNull final ConstraintLayout contentLayout, @NonNull final AppCompatImageView iconView,
      @NonNull final AppCompatTextView subtitleText, @NonNull final LinearLayout detailsLayout,
      @NonNull final AppCompatTextView labelText, @NonNull final AppCompatTextView valueText,
      @NonNull final AppCompatTextView footerText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.composeIcon = composeIcon;
    this.cardView = cardView;
    this.composeBody = composeBody;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.detailsLayout = detailsLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Here parent is required even when attachToParent is false, because it is always handed to
   * LayoutInflater to derive the root's layout parameters. Passing false to the inflater and
   * calling addView afterwards keeps the returned root as the layout's own root rather than the
   * parent.
   */
  @NonNull
  public static CardLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so at any break id names the view that was not found.
   * For example, a tree lacking only card_footer_text passes ten lookups and then fails with that
   * name.
   */
  @NonNull
  public static CardLayoutBinding bind(@NonNull final View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Any break jumps past the return below straight to the exception, so no binding is built from
    // a partial set of views.
    missingId: {
      id = ViewIds.card_title_text;
      final AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.card_compose_icon;
      final ComposeView composeIcon = ViewBindings.findChildViewById(rootView, id);
      if (composeIcon == null) {
        break missingId;
      }

      id = ViewIds.card_card_view;
      final MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.card_compose_body;
      final ComposeView composeBody = ViewBindings.findChildViewById(rootView, id);
      if (composeBody == null) {
        break missingId;
      }

      id = ViewIds.card_content_layout;
      final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.card_icon_view;
      final AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.card_subtitle_text;
      final AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.card_details_layout;
      final LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ViewIds.card_label_text;
      final AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.card_value_text;
      final AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.card_footer_text;
      final AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Runs only after all eleven views are found; a root that is not a ConstraintLayout causes
      // ClassCastException here.
      return new CardLayoutBinding((ConstraintLayout) rootView, titleText, composeIcon, cardView, composeBody, contentLayout, iconView, subtitleText, detailsLayout, labelText, valueText, footerText);
    }
    // Converts the failing id into its full package:type/entry resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
