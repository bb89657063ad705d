/*
 * A single stateless callback whose invocation has no effect at all.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info

internal object NoFoodRetryBottomSheetEmptyAction: () -> Unit {

    override fun invoke() {
        // Intentionally does nothing
    }

}
