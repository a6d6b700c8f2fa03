/*
 * Keeps a TabLayout in step with a list of Tab models, reusing tabs by position, adding missing
 * ones and removing the surplus at the end. Each tab carries a TabItemHolder in its tag that
 * remembers the bound model and the pending icon load, so later binds only redo a changed title or
 * icon. The selection listener is detached for the whole reconciliation and reattached afterwards,
 * and tagData reads a tab's model data back out of that tag.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.tabs.TabLayout
import fr.taltanix.apps.maitre.ui.base.model.Tab
import androidx.appcompat.content.res.AppCompatResources
import res.Drawables

class TabBinder<T : Parcelable>(
    private val tabLayout: TabLayout,
    private val tabSelectedListener: TabLayout.OnTabSelectedListener
) {

    fun bind(tabs: List<Tab<T>>, selectedIndex: Int) {
        val context = tabLayout.context

        // Removed so that the adds and selections below do not reach the listener; it is added
        // back once the tabs match the list.
        tabLayout.removeOnTabSelectedListener(tabSelectedListener)

        tabs.forEachIndexed { index, model ->
            val tab = when (val existing = tabLayout.getTabAt(index)) {
                null -> tabLayout.newTab().also { tab ->
                    tabLayout.addTab(tab, index == selectedIndex)
                    tab.view.background = AppCompatResources.getDrawable(context, Drawables.tabBackground)
                }
                else -> existing.also {
                    // Reused tabs are selected only when not already selected; an out-of-range
                    // selectedIndex selects nothing here.
                    if (index == selectedIndex && !it.isSelected) {
                        it.select()
                    }
                }
            }
            val holder = tab.tag as? TabItemHolder
            if (holder == null) {
                tab.setTag(TabItemHolder.create(tab, model))
            } else {
                holder.update(model)
            }
        }

        // Drops surplus tabs from the end: with 5 tabs and 3 models, the tab at index 3 is removed
        // twice. Each loses its holder and pending icon load first.
        while (tabLayout.tabCount > tabs.size) {
            tabLayout.getTabAt(tabs.size)?.let {
                (it.tag as? TabItemHolder)?.let { holder ->
                    it.setTag(null)
                    holder.clearIcon()
                }
                tabLayout.removeTab(it)
            }
        }

        tabLayout.addOnTabSelectedListener(tabSelectedListener)

        // Hidden when there are 0 or 1 tabs.
        tabLayout.visibility = when {
            tabLayout.tabCount <= 1 -> View.GONE
            else -> View.VISIBLE
        }
    }

    private class TabItemHolder private constructor(
        private val tab: TabLayout.Tab,
        model: Tab<*>
    ) {
        /**
         * Replaced on every update so that data stays current.
         */
        var model: Tab<*> = model
            private set

        companion object {
            fun <T : Parcelable> create(tab: TabLayout.Tab, model: Tab<T>) =
                TabItemHolder(tab, model).also {
                    it.applyTitle(model.title)
                    it.loadIcon(model.iconUrl)
                }
        }

        private fun applyTitle(title: String?) {
            tab.setText(title)
        }

        private class IconTarget(private val tab: TabLayout.Tab) : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                tab.setIcon(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                tab.setIcon(null)
            }
        }

        private var iconRequest: Target<Drawable>? = null

        private fun loadIcon(url: String?) {
            val lc = Glide.with(tab.view.context)

            // Clearing the previous request first keeps a late image for an old URL from replacing
            // the new icon.
            iconRequest?.let { lc.clear(it) }

            when (url) {
                null -> {
                    iconRequest = null
                    tab.setIcon(null)
                }
                else -> {
                    val target = IconTarget(tab)
                    iconRequest = target
                    lc.asDrawable().load(url).into(target)
                }
            }
        }

        /**
         * Clearing the request makes Glide call onLoadCleared on the target, which removes the
         * icon.
         */
        fun clearIcon() {
            iconRequest?.let {
                Glide.with(tab.view.context).clear(it)
            }
        }

        fun update(model: Tab<*>) {
            val current = this.model
            this.model = model

            // Only changed fields are reapplied, so an unchanged iconUrl starts no new Glide load.
            if (model.title != current.title) {
                applyTitle(model.title)
            }

            if (model.iconUrl != current.iconUrl) {
                loadIcon(model.iconUrl)
            }
        }
    }

    companion object {
        /**
         * Returns null when the tab's tag holds no TabItemHolder.
         */
        fun TabLayout.Tab.tagData(): Any? =
            (tag as? TabItemHolder)?.model?.data
    }
}
