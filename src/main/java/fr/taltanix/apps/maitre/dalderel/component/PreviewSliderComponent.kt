/*
 * Horizontal pager of preview media: setModels turns each image SliderModel into a
 * DaldeRelFragment and each YouTube one into a video fragment. It then hands the list to
 * SliderPagerAdapter, whose setter refreshes the pager. Page widths let two and a half pages show
 * on tablets and the next page peek on phones. Swiping is enabled only when there are more pages
 * than fit on screen.
 */
package fr.taltanix.apps.maitre.dalderel.component

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import designsystem.R
import app.ext.findFragmentManager
import app.ext.isViewInTablet
import app.ext.toFragment
import fr.taltanix.apps.maitre.dalderel.model.SliderModel
import fr.taltanix.apps.maitre.ui.views.NonScrollableViewPager
import app.dalderel.DaldeRelFragment
import app.video.youtube.YoutubeVideoModule

class PreviewSliderComponent(context: Context, attrs: AttributeSet) :
    NonScrollableViewPager(context, attrs) {

    /**
     * Construction fails with IllegalArgumentException when no fragment manager can be found from
     * the context.
     */
    private val fragmentManager = context.findFragmentManager()
        ?: throw IllegalArgumentException("Component must be called from a FragmentActivity")
    private val adapter = SliderPagerAdapter(isViewInTablet(), fragmentManager)

    init {

        isFocusable = false

        pageMargin = resources.getDimensionPixelOffset(R.dimen.game_sheet_spacing)

        setAdapter(this@PreviewSliderComponent.adapter)

        // Stops parents from intercepting the gesture so they cannot take the swipe; returning
        // false still lets the pager handle the touch.
        setOnTouchListener { _, _ ->
            this@PreviewSliderComponent.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
    }

    fun setModels(models: List<SliderModel>) {
        // The limit is more than 2 models on a tablet and more than 1 on a phone. For example, 2
        // models on a tablet take 0.4 of the width each, so both fit and paging stays off.
        pagingEnabled = models.size > (if (isViewInTablet()) 2 else 1)

        adapter.fragments = models.map {
            when (it) {
                is SliderModel.Image -> DaldeRelFragment.newInstance(it.uri)
                is SliderModel.Youtube -> YoutubeVideoModule.createVideoFragment(it.videoId)
                    .toFragment(fragmentManager)
            }
        }
    }

    class SliderPagerAdapter(
        private val isTablet: Boolean,
        fragmentManager: FragmentManager
    ) : FragmentStatePagerAdapter(
        fragmentManager,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {

        var fragments: List<Fragment> = emptyList()
            set(value) {
                // Every new list is followed by notifyDataSetChanged(). getCount() and getItem() both read this list.
                field = value
                notifyDataSetChanged()
            }

        override fun getCount(): Int = fragments.size
        override fun getPageWidth(position: Int): Float =
            if (isTablet) .4f else if (position == 0 && count == 1) 1f else .9f

        override fun getItem(position: Int): Fragment = fragments[position]
    }
}
