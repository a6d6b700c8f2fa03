package home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The texts of the text views that an activity shows. */
object ScreenTexts {

    fun of(activity: Activity): List<String> = mutableListOf<String>().also { collect(activity.window.decorView, it) }

    private fun collect(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }
}
