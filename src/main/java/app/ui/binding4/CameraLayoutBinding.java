/*
 * Wraps an inflated camera layout and gives callers typed references to its fifteen required child
 * views plus the root frame. inflate builds the view tree from the camera layout resource,
 * optionally adds it to a parent, then passes the root to bind. bind looks up each child by id in
 * a fixed order and constructs the binding only when every lookup succeeds. If any lookup fails,
 * bind throws instead of returning a partial binding, so every public field of an instance is
 * non-null. Instances hold nothing beyond these view references.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.camera.view.PreviewView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.taltanix.apps.maitre.ui.base.component.ErrorLayerComponent;
import fr.taltanix.apps.maitre.ui.base.component.LoadingComponent;

import ns.LayoutIds;
import ns.ViewIds;

public final class CameraLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree: the view passed to bind, cast to FrameLayout, and returned only
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootFrame;

  @NonNull
  public final View headerView;

  @NonNull
  public final ComposeView composeContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Bound like every other child, so a layout without this guideline also makes bind fail.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LoadingComponent loadingView;

  @NonNull
  public final ErrorLayerComponent errorLayer;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final View footerView;

  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final View badgeView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Called only from bind, after every lookup has returned a non-null view; each argument is
   * stored unchanged in the field of the same name.
   */
  private CameraLayoutBinding(@NonNull final FrameLayout rootFrame, @NonNull final View headerView,
      @NonNull final ComposeView composeContainer, @NonNull final TextView titleText,
      @NonNull final Guideline guideline, @NonNull final LoadingComponent loadingView,
      @NonNull final ErrorLayerComponent errorLayer, @NonNull final PreviewView previewView,
      @NonNull final View footerView, @NonNull final ConstraintLayout controlsLayout,
      @NonNull final View dividerView, @NonNull final AppCompatImageButton closeButton,
      @NonNull final TextView messageText, @NonNull final View badgeView,
      @NonNull final View shadowView, @NonNull final MaterialButton actionButton) {
    this.rootFrame = rootFrame;
    this.headerView = headerView;
    this.composeContainer = composeContainer;
    this.titleText = titleText;
    this.guideline = guideline;
    this.loadingView = loadingView;
    this.errorLayer = errorLayer;
    this.previewView = previewView;
    this.footerView = footerView;
    this.controlsLayout = controlsLayout;
    this.dividerView = dividerView;
    this.closeButton = closeButton;
    this.messageText = messageText;
    this.badgeView = badgeView;
    this.shadowView = shadowView;
    this.actionButton = actionButton;
  }

  /**
   * Returns the root frame that bind received, the same instance on every call.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  /**
   * Inflates with attachToRoot false so LayoutInflater can still use parent to build the root's
   * layout parameters without attaching it, then calls addView only when attachToParent is true.
   * Inflating with attachment would return the parent instead, whereas this way the value handed
   * to bind is always the layout's own root.
   */
  @NonNull
  public static CameraLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.camera_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere as well as on one from inflate. Before each search, id is
   * set to the id being tried, so when a search returns null the break leaves the block with that
   * id still set.
   */
  @NonNull
  public static CameraLayoutBinding bind(@NonNull final View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this label skips the constructor call and falls through to the error path;
    // lookups after the failing one never run.
    missingId: {
      id = ViewIds.camera_header_view;
      final View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // For example, if the header is found but the compose container is not, id ends as
      // camera_compose_container and only that name appears in the exception message.
      id = ViewIds.camera_compose_container;
      final ComposeView composeContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeContainer == null) {
        break missingId;
      }

      id = ViewIds.camera_title_text;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.camera_guideline;
      final Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.camera_loading_view;
      final LoadingComponent loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.camera_error_layer;
      final ErrorLayerComponent errorLayer = ViewBindings.findChildViewById(rootView, id);
      if (errorLayer == null) {
        break missingId;
      }

      id = ViewIds.camera_preview_view;
      final PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = ViewIds.camera_footer_view;
      final View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = ViewIds.camera_controls_layout;
      final ConstraintLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = ViewIds.camera_divider_view;
      final View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.camera_close_button;
      final AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.camera_message_text;
      final TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.camera_badge_view;
      final View badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = ViewIds.camera_shadow_view;
      final View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = ViewIds.camera_action_button;
      final MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast requires rootView itself to be a
      // FrameLayout, otherwise this throws ClassCastException even though every child was found.
      return new CameraLayoutBinding((FrameLayout) rootView, headerView, composeContainer, titleText, guideline, loadingView, errorLayer, previewView, footerView, controlsLayout, dividerView, closeButton, messageText, badgeView, shadowView, actionButton);
    }
    // getResourceName turns the failing id into its full resource name, in package:type/entry
    // form, for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null makes a mismatched layout fail at bind time instead
    // of later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
