/*
 * The launcher class is resolved from the launch intent at run time, so the test follows whichever
 * activity the manifest names. The screen is drawn at a fixed 1080 by 1920 pixel size with native
 * graphics and written as a lossless PNG.
 */
package com.selnotia.sysequsol

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start in its host, Robolectric (README): starts the manifest's launcher activity,
 * lays its window out and saves a picture of it to target/app-start.png.
 * Run it with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<Activity>
        // Robolectric's setup() drives the activity through create, start, post-create, resume and
        // becoming visible.
        val activity = Robolectric.buildActivity(launcher, intent).setup().get()

        val window = activity.window.decorView
        val width = 1080
        val height = 1920
        // The decor view is measured and laid out by hand with exact sizes before drawing. Without
        // these calls it would have zero width and height, and nothing would be drawn into the
        // bitmap.
        window.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        window.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        val file = File("target/app-start.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Started ${launcher.simpleName}; its screen is in ${file.absolutePath}")
    }
}
