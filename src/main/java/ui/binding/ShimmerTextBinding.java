/*
 * Binds a card holding a price row, several text fields, a badge container and a loading shimmer
 * layout. inflate adds the layout directly into a required parent and binds that parent, so the
 * parent is the binding's root. bind searches for ten children in a fixed order and returns a
 * binding only if all of them exist; otherwise it throws a NullPointerException naming the first
 * missing id. The text fields are typed as AppCompatTextView, so a plain TextView under one of
 * these ids fails with ClassCastException at assignment rather than returning null.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import res.LayoutIds;
import res.ViewIds;

public final class ShimmerTextBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; after inflate this is the caller's parent, not a separate root
   * of the inflated layout.
   */
  @NonNull
  private final View root;

  @NonNull
  public final LinearLayout priceRow;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final FrameLayout badgeContainer;

  @NonNull
  public final AppCompatTextView oddsText;

  @NonNull
  public final AppCompatTextView stakeText;

  @NonNull
  public final AppCompatTextView returnText;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * The shimmer container is bound like any other view; this class only stores it and never starts
   * or stops the shimmer.
   */
  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  private ShimmerTextBinding(@NonNull View root, @NonNull LinearLayout priceRow,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView valueText, @NonNull FrameLayout badgeContainer,
      @NonNull AppCompatTextView oddsText, @NonNull AppCompatTextView stakeText,
      @NonNull AppCompatTextView returnText, @NonNull AppCompatTextView statusText,
      @NonNull ShimmerFrameLayout loadingShimmer) {
    this.root = root;
    this.priceRow = priceRow;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.badgeContainer = badgeContainer;
    this.oddsText = oddsText;
    this.stakeText = stakeText;
    this.returnText = returnText;
    this.statusText = statusText;
    this.loadingShimmer = loadingShimmer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ShimmerTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating, because the inflated views are attached to parent and parent then
    // becomes the root that bind searches.
    if (parent == null) throw new NullPointerException("parent");
    inflater.inflate(LayoutIds.pwa_play_store_scheme, parent);
    return bind(parent);
  }

  @NonNull
  public static ShimmerTextBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path can name it.
    int id;
    missingId: {
      id = ViewIds.priceRow;
      LinearLayout priceRow = ViewBindings.findChildViewById(rootView, id);
      if (priceRow == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.valueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.badgeContainer;
      FrameLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = ViewIds.oddsText;
      AppCompatTextView oddsText = ViewBindings.findChildViewById(rootView, id);
      if (oddsText == null) {
        break missingId;
      }

      id = ViewIds.stakeText;
      AppCompatTextView stakeText = ViewBindings.findChildViewById(rootView, id);
      if (stakeText == null) {
        break missingId;
      }

      id = ViewIds.returnText;
      AppCompatTextView returnText = ViewBindings.findChildViewById(rootView, id);
      if (returnText == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.loadingShimmer;
      ShimmerFrameLayout loadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmer == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view. The root is kept as a plain View, so no
      // cast can fail here.
      return new ShimmerTextBinding((View) rootView, priceRow, titleText, subtitleText, valueText, badgeContainer, oddsText, stakeText, returnText, statusText, loadingShimmer);
    }
    // For example, if stakeText is absent, id equals ViewIds.stakeText and the message ends with
    // its resource name; returnText, statusText and loadingShimmer are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
