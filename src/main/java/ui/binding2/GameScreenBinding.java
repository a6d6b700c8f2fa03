/*
 * Binds the game screen, a CoordinatorLayout root containing a content sub-layout, an error layer,
 * a play button, a frame container, a nested scroll view and a collapsing app bar. inflate builds
 * the view tree and passes it to bind. bind resolves each child in turn, nests a MineTiaBinding
 * for the content view, and throws if any required view is missing.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.taltanix.apps.maitre.ui.base.component.CollapsingAppBarComponent;
import fr.taltanix.apps.maitre.ui.base.component.ErrorLayerComponent;
import fr.taltanix.apps.maitre.ui.base.component.PlayGameButtonComponent;

import ui.resources.LayoutIds;
import ui.resources.ViewIds;

public final class GameScreenBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the game_content view, created by MineTiaBinding.bind rather than stored as
   * a raw view.
   */
  public final MineTiaBinding contentBinding;

  public final ErrorLayerComponent errorLayer;

  public final PlayGameButtonComponent playButton;

  public final CollapsingAppBarComponent appBar;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  public final CoordinatorLayout coordinator;

  public final FrameLayout container;

  public final NestedScrollView scrollView;

  private GameScreenBinding(CoordinatorLayout rootView,
      MineTiaBinding contentBinding, ErrorLayerComponent errorLayer,
      PlayGameButtonComponent playButton, FrameLayout container,
      NestedScrollView scrollView, CollapsingAppBarComponent appBar,
      CoordinatorLayout coordinator) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
    this.errorLayer = errorLayer;
    this.playButton = playButton;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.container = container;
    this.scrollView = scrollView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout parameters are not resolved against any
   * container, and the caller must attach getRoot() itself.
   */
  public static GameScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GameScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.game_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GameScreenBinding bind(View rootView) {
    // Looks up each required view and stops at the first missing one.
    int id;
    missingId: {
      id = ViewIds.game_content;
      // Held as a plain View because only its nested binding is kept.
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      // Bound before the remaining ids are checked; if MineTiaBinding.bind throws, the later
      // lookups never run and this method's message is not produced.
      MineTiaBinding contentBinding = MineTiaBinding.bind(contentView);

      id = ViewIds.error_layer;
      ErrorLayerComponent errorLayer = ViewBindings.findChildViewById(rootView, id);
      if (errorLayer == null) {
        break missingId;
      }

      id = ViewIds.play_game_button;
      PlayGameButtonComponent playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = ViewIds.game_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.game_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.app_bar;
      CollapsingAppBarComponent appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Arguments follow the constructor's order (container, scroll view, app bar, coordinator),
      // not the lookup order. The root is cast twice, and a root that is not a CoordinatorLayout
      // throws ClassCastException.
      return new GameScreenBinding((CoordinatorLayout) rootView, contentBinding, errorLayer,
          playButton, container, scrollView, appBar, (CoordinatorLayout) rootView);
    }
    // For example, if the error layer is present but the play button is not, id is
    // play_game_button when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
