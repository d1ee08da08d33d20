// CoroutineLiveData's onDone callback under its shrunk name: drops the finished block runner.
package H0

import androidx.lifecycle.i_2

class e_2(val target: Any?, val kind: Int) : () -> Unit {
    /**
     * With m null, later onActive calls on the live data start nothing.
     */
    override fun invoke() {
        (target as i_2).m = null
    }
}
