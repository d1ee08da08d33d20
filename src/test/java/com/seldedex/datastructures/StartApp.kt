/*
 * Launches MainActivity with chapter storage pointed at a sample folder and polls until the home
 * list shows rows. It then lays the window out at a fixed 1080 × 1920, prints the toolbar title,
 * the bottom tab titles and every visible non-blank text under the nav host, and renders the view
 * tree into a PNG.
 */
package com.seldedex.datastructures

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (not a test; surefire skips it unless asked): `mvn -B test -Dtest=StartApp`.
 * Launches MainActivity under Robolectric with the storage stand-in pointed at stubs/sample-bucket,
 * prints what the screen shows and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // A sample.bucket system property overrides the default folder, which is resolved against
        // the working directory.
        System.setProperty("dsdroid.storage.dir", System.getProperty("sample.bucket") ?: "stubs/sample-bucket")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<View>(R.id.recyclerView)
        // At most 100 rounds of idling plus a 100 ms sleep; the loop stops early once the list is
        // shown with children. The list is null when the start layout has no recyclerView.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list != null && list.isShown && (list as ViewGroup).childCount > 0) break
            Thread.sleep(100)
        }
        // A definite size is required before drawing; the bitmap below takes root.width ×
        // root.height, which are 0 until the root is laid out.
        val root = activity.window.decorView.rootView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        println("Toolbar: " + activity.findViewById<MaterialToolbar>(R.id.toolbar).title)
        val menu = activity.findViewById<BottomNavigationView>(R.id.bottom_nav).menu
        println("Tabs: " + (0 until menu.size()).joinToString(" | ") { menu.getItem(it).title.toString() })
        println("Screen texts:")
        texts(activity.findViewById(R.id.nav_host_fragment)).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // With the NATIVE graphics mode set on the class, drawing produces real pixels in the
        // bitmap.
        root.draw(Canvas(bitmap))
        // A relative path, so the PNG lands in target under the working directory.
        val out = File("target/start-screen.png")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${out.absolutePath}")
    }

    /**
     * Walks depth first in child order, skipping any subtree not shown. TextView subclasses such
     * as buttons count as text, and blank strings are dropped.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
