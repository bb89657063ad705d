/*
 * Wraps a Kotlin lambda as a LiveData Observer, passing each changed value straight to that
 * lambda.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FoodLensInfoActivityObserverAdapter(private val function: (Any?) -> Unit):
        Observer<Any?>, FunctionAdapter
{
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two such observers are equal when their wrapped functions are equal, so re-registering the
    // same lambda matches the existing observer; hashCode uses the function's hash to agree with
    // this.
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter)
            return functionDelegate == other.functionDelegate

        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}
