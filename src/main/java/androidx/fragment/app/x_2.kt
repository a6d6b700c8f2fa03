package androidx.fragment.app

/**
 * The fragment library's FragmentStatePagerAdapter under its renamed name: c gives the page count,
 * q the fragment of a page, f the width of a page (a fraction of the pager) and i tells the pager
 * that the pages changed.
 */
@Suppress("DEPRECATION")
abstract class x_2(fragmentManager: FragmentManager, behavior: Int) :
    FragmentStatePagerAdapter(fragmentManager, behavior) {

    abstract fun c(): Int

    abstract fun q(position: Int): Fragment

    open fun f(position: Int): Float = super.getPageWidth(position)

    fun i() = notifyDataSetChanged()

    final override fun getCount(): Int = c()

    final override fun getItem(position: Int): Fragment = q(position)

    final override fun getPageWidth(position: Int): Float = f(position)
}
