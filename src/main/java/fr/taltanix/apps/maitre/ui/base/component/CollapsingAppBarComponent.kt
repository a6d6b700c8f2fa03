/*
 * Collapsing app bar that inflates a toolbar layout into itself and drives its backgrounds, logo
 * and toolbar visibility. setGameBackground turns a BannerModel into three backgrounds on the
 * collapsing layout: a faded status-bar and toolbar background, a toolbar scrim and the app bar
 * background. headerLayout exposes the same operations as a MainView. Its adapter is created on
 * first access and forwards header calls back to this component, and several MainView calls do
 * nothing here. A styleable flag, read once at construction, can turn off clipping so the image
 * container may draw outside the bar.
 */
package fr.taltanix.apps.maitre.ui.base.component

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.ext.loadImage
import app.ui.contract.MainView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingBackgroundToolbarLayout
import commonres.GameSheetColorRes
import drawables.GradientFadeDrawable
import fr.taltanix.apps.maitre.ui.base.model.BannerModel
import ui.binding.ToolbarBinding
import uires.ExplanationIconIds
import uires.StyleableIds

class CollapsingAppBarComponent @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
) : AppBarLayout(context, attrs, defStyle) {

  /**
   * Property initialisers run in declaration order before the init block, so the binding's views
   * already exist when init reads and changes them.
   */
  private val binding = ToolbarBinding.inflate(LayoutInflater.from(context), this)
  /**
   * Built lazily so the MainView adapter exists only once headerLayout is read; every later read
   * returns that same instance.
   */
  private val headerLazy: Lazy<MainView> = lazy { HeaderCallback(this) }

  /**
   * Pulls the image container down through a negative bottom margin: setting 24 gives bottomMargin
   * = -24, so the container runs 24 px past its normal bottom edge. The positive value is stored,
   * so reading it back returns 24.
   */
  var bottomOffsetMargin: Int = 0
    set(value) {
      field = value
      binding.imageContainer.let {
        it.updateLayoutParams<ViewGroup.MarginLayoutParams> {
          bottomMargin = -value
        }
      }
    }

  /**
   * Lets callers add their own views to the image container, the same view whose margin
   * bottomOffsetMargin changes.
   */
  val customContentContainer: ViewGroup
    get() = binding.imageContainer

  val headerLayout: MainView get() = headerLazy.value

  /**
   * Delegates straight to the collapsing layout; this component keeps no listener of its own.
   */
  var onScrimShown: ((Boolean) -> Unit)?
    get() = binding.collapsingLayout.onScrimShown
    set(value) {
      binding.collapsingLayout.onScrimShown = value
    }

  init {
    val theme = context.theme
    // Reads the allow-overflow flag from the layout attributes or defStyle; recycling in finally
    // releases the typed array even if the read throws.
    val themeList = theme.obtainStyledAttributes(attrs, StyleableIds.COLLAPSING_APP_BAR, defStyle, 0)
    val allowOverflow = try {
      themeList.getBoolean(StyleableIds.COLLAPSING_APP_BAR_ALLOW_OVERFLOW, false)
    } finally {
      themeList.recycle()
    }
    // Clipping is turned off at every level from the app bar down to the image container, because
    // any ancestor that still clipped would cut off content drawn outside its bounds.
    if (allowOverflow) {
      with(this) {
        clipChildren = false
        clipToPadding = false
      }
      with(binding.collapsingLayout) {
        clipChildren = false
        clipToPadding = false
        setClipExemptView(binding.imageContainer)
      }
      with(binding.imageContainer) {
        clipChildren = false
        clipToPadding = false
      }
    }
  }

  /**
   * Each branch sets all three backgrounds of the collapsing layout. Remote and Transparent use
   * the default header background and the scrim colour instead of banner content.
   */
  fun setGameBackground(banner: BannerModel) {
    val collapsingToolbar: CollapsingBackgroundToolbarLayout = binding.collapsingLayout
    val context = this.context
    when {
      banner is BannerModel.Drawable -> {
        val originalDrawable = AppCompatResources.getDrawable(context, banner.resId)
        // newDrawable gives each target its own instance built from the shared constant state, so
        // bounds or alpha set by one target do not change the others. mutate is the fallback when
        // there is no constant state. A missing resource leaves all three backgrounds null.
        collapsingToolbar.statusBarAndToolbarBackground = originalDrawable?.let { source ->
          GradientFadeDrawable(
            source.constantState?.newDrawable() ?: source.mutate(),
            GradientDrawable.Orientation.TOP_BOTTOM
          )
        }
        collapsingToolbar.toolbarScrim = originalDrawable?.let { source ->
          source.constantState?.newDrawable() ?: source.mutate()
        }
        collapsingToolbar.setAppBarBackground(originalDrawable)
      }

      banner is BannerModel.Color -> {
        // Wrapping the colour in a ColorDrawable lets it follow the same three-target path as a
        // drawable resource.
        val originalDrawable = ColorDrawable(ContextCompat.getColor(context, banner.resId))
        collapsingToolbar.statusBarAndToolbarBackground = GradientFadeDrawable(
          originalDrawable.constantState?.newDrawable() ?: originalDrawable.mutate(),
          GradientDrawable.Orientation.TOP_BOTTOM
        )
        collapsingToolbar.toolbarScrim = originalDrawable.constantState?.newDrawable() ?: originalDrawable.mutate()
        collapsingToolbar.setAppBarBackground(originalDrawable)
      }

      banner is BannerModel.Remote -> {
        collapsingToolbar.statusBarAndToolbarBackground = AppCompatResources.getDrawable(context, ExplanationIconIds.defaultHeaderBackground)
        collapsingToolbar.toolbarScrim = ColorDrawable(ContextCompat.getColor(context, GameSheetColorRes.scrimColor))
        // The banner model itself, not a drawable, is handed to the collapsing layout.
        collapsingToolbar.setAppBarBackground(banner)
      }

      banner is BannerModel.Transparent -> {
        collapsingToolbar.statusBarAndToolbarBackground = AppCompatResources.getDrawable(context, ExplanationIconIds.defaultHeaderBackground)
        collapsingToolbar.toolbarScrim = ColorDrawable(ContextCompat.getColor(context, GameSheetColorRes.scrimColor))
        // The cast selects the Drawable overload for the null argument.
        collapsingToolbar.setAppBarBackground(null as Drawable?)
      }
    }
  }

  fun setLogo(gameLogoRes: Int) {
    binding.backgroundImage.setImageDrawable(
      AppCompatResources.getDrawable(context, gameLogoRes)
    )
  }

  /**
   * Toggles the whole toolbar container, not just the logo image; showLoader, showToolbar and
   * hideToolbar in the header adapter all go through here.
   */
  fun setLogoVisibility(isVisible: Boolean) {
    binding.toolbarContainer.isVisible = isVisible
  }

  /**
   * A null URI is passed to loadImage unchanged.
   */
  fun setLogo(logoUri: String?) {
    binding.backgroundImage.loadImage(logoUri)
  }

  /**
   * Adapts this component to MainView so header code written against that interface can drive it.
   * The adapter reads the component's binding directly.
   */
  private class HeaderCallback(val component: CollapsingAppBarComponent) : MainView {

    /**
     * Requires the component to be attached: with no parent, the cast to View throws.
     */
    override fun getRootView(): View = component.parent as View
    override val toolbar: Toolbar
      get() = component.binding.appToolbar

    override fun hideKeyboard() = Unit

    override fun isDrawerOpen(): Boolean = true
    override fun setBadgeCount(count: Int) = Unit
    override fun setOnNavigationClick(action: () -> Unit) = Unit
    override fun setOnCloseClick(action: () -> Unit) = Unit
    override fun setOnBackClick(action: () -> Unit) = Unit

    override fun setAppBarBackground(banner: BannerModel) = component.setGameBackground(banner)
    override fun setPurseBackgroundColor(colorRes: Int) {}
    override fun showLoader() = component.setLogoVisibility(true)
    override fun hideLoader() {}
    override fun hideToolbar() {
      component.setLogoVisibility(false)
    }

    override fun showToolbar() {
      component.setLogoVisibility(true)
    }

    override fun setMainHeaderLogo(gameLogoRes: Int) {
      component.setLogo(gameLogoRes)
    }

    override fun setMainHeaderLogo(logoUri: String) {
      component.setLogo(logoUri)
    }

    override fun clearBanner() {
    }
  }
}
