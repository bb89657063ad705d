// Stand-in for the AndroidX data-binding runtime (not served by any registry here): observing
// Kotlin flows from the generated bindings, like LiveData, with the binding's lifecycle owner.
package androidx.databinding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

object ViewDataBindingKtx {
    /** Moves the observation of a local field to the flow (none for null); true if it changed. */
    @JvmStatic
    fun updateStateFlowRegistration(
        viewDataBinding: ViewDataBinding,
        localFieldId: Int,
        observable: Flow<Any?>?
    ): Boolean = viewDataBinding.updateRegistration(localFieldId, observable, ::StateFlowListener)

    /** Collects the flow while the owner is started; each value is a change of the field. */
    private class StateFlowListener(binding: ViewDataBinding, localFieldId: Int, target: Any) :
        ViewDataBinding.FieldListener(binding, localFieldId, target) {
        private var job: Job? = null

        override fun start(owner: LifecycleOwner) {
            @Suppress("UNCHECKED_CAST")
            val flow = target as Flow<Any?>
            job = owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    flow.collect { onTargetChanged() }
                }
            }
        }

        override fun stop() {
            job?.cancel()
            job = null
        }
    }
}
