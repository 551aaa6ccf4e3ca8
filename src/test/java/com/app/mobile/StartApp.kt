package com.app.mobile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): boots the app from the manifest's launcher activity with the real
 * Application and the Firebase seed, follows each activity it opens, and for every screen writes
 * <n>-<Activity>.png and .txt (its visible texts) to screens/ in the build directory. The name keeps
 * it out of a plain `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class StartApp {

    @Test
    fun start() {
        AppHost.prepare()
        val app = RuntimeEnvironment.getApplication()
        val out = File(AppHost.buildDir, "screens").apply { deleteRecursively(); mkdirs() }
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen = 0
        while (intent != null && screen < 10) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            AppHost.settle()
            val name = "${++screen}-${type.simpleName}"
            save(activity.window.decorView, File(out, name))
            println("Screen $name written to $out")
            intent = shadowOf(app).nextStartedActivity
        }
    }

    private fun save(root: View, file: File) {
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("$file.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File("$file.txt").writeText(texts(root).joinToString("\n"))
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.getGlobalVisibleRect(Rect()) -> listOf(view.text.toString()).filter { it.isNotBlank() }
        else -> emptyList()
    }
}
