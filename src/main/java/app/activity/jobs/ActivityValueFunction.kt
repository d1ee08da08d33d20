/*
 * Wraps a MainActivity and an index as a no-argument function, and each call is sent by that index
 * to one of the activity's methods f, i or g.
 */
package app.activity.jobs

import com.seldedex.datastructures.MainActivity

class ActivityValueFunction(
    private val activity: MainActivity,
    private val index: Int
) : () -> Any?
{

    override fun invoke(): Any? {

        // The indices repeat in threes. 0, 3, 6 and 9 call f, and 1, 4, 7 and 10 call i. 2, 5 and
        // 8 call g, and so does every other value, whether negative or above 10.
        return when (index) {

            0 -> activity.f()
            1 -> activity.i()
            2 -> activity.g()
            3 -> activity.f()
            4 -> activity.i()
            5 -> activity.g()
            6 -> activity.f()
            7 -> activity.i()
            8 -> activity.g()
            9 -> activity.f()
            10 -> activity.i()
            else -> activity.g()
        }
    }
}
