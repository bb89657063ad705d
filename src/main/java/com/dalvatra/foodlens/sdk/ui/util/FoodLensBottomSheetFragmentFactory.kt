/*
 * Creates fragments by class name and, when a Bundle was given, sets that same Bundle instance as
 * the arguments of every fragment it creates.
 */
package com.dalvatra.foodlens.sdk.ui.util

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

class FoodLensBottomSheetFragmentFactory(
    private val param: Bundle? = null
) : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // Fails early for a name that is not a loadable Fragment class.
        loadFragmentClass(classLoader, className)
        val fragment = super.instantiate(classLoader, className)
        if (param != null) fragment.arguments = param
        return fragment
    }
}
