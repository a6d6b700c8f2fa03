/*
 * Holds one View privately and implements ViewOwner without adding members.
 */
package app.view.holder

import android.view.View

class ViewRef(private val view: View) : ViewOwner
