/*
 * Tablet checks for Context, View and Fragment, all answered by the core component's
 * isTabletDevice.
 */
package app.ext

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import di.coreComponent

fun Context.isTablet() = coreComponent().isTabletDevice()

fun View.isViewInTablet() = context.isTablet()

fun Fragment.isFragmentInTablet() = requireContext().isTablet()
