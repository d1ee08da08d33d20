// lifecycle-livedata's CoroutineLiveData pieces under their shrunk names (the real ones are internal).
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

// CoroutineLiveData: l = sources, m = block runner (started when the live data becomes active).
class i_2 : MediatorLiveData<Any?>() {
    @JvmField
    var l: Any? = null
    @JvmField
    var m: I4.r_2? = null

    override fun onActive() {
        // This call must stay, since MediatorLiveData starts observing its added sources here.
        super.onActive()
        // Runs on every activation, but r_2.a returns early once a job exists, so the block
        // launches at most once; after e_2 clears m, nothing runs.
        m?.a()
    }
}

// LiveDataScopeImpl: b = the context emits run on.
class J_2(@JvmField val a: i_2, context: CoroutineContext) {
    /**
     * Plus puts the right side's dispatcher in place of any in context, so emits use the main
     * thread whatever context the caller passed.
     */
    @JvmField
    val b: CoroutineContext = context + Dispatchers.Main.immediate
}

// LiveDataScopeImpl.emit's block: sets the value on the target.
class I_2(val scope: J_2, val value: Any?, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // LiveData's value setter must be called on the main thread.
        scope.a.value = value
    }
}
