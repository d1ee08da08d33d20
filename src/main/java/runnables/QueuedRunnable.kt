/*
 * Blocks on the owner's tenant, used as a reference queue, and passes each ResourceReference taken
 * from it to onReferenceCleared.
 */
package runnables

import app.dsa.RecaptchaCallWrapper
import resources.ResourceReference
import java.lang.ref.ReferenceQueue

// Drains the active-resources reference queue until interrupted.
class QueuedRunnable(val owner: RecaptchaCallWrapper, val kind: Int) : Runnable {
    override fun run() {
        try {
            while (true) owner.onReferenceCleared((owner.tenant as ReferenceQueue<*>).remove() as ResourceReference)
        } catch (e: InterruptedException) {
            // Restores the interrupt flag so that code holding this thread can see why the loop
            // stopped.
            Thread.currentThread().interrupt()
        }
    }
}
