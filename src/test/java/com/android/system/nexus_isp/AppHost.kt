/*
 * Runs one start of the app. The StubBackend is started before the activity and stopped in
 * finally, so it is stopped even when setup, reading the screen or writing the PNG throws.
 */
package com.android.system.nexus_isp

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.StubBackend
import java.io.File

/**
 * The app's host here (the README's start command): starts the backend stand-in, opens
 * MainActivity under Robolectric as a launcher would, prints the texts the screen shows and writes
 * a PNG of it to target/app-start.png. Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {
    @Test
    fun start() {
        val backend = StubBackend.start()
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // setup returns once the activity is resumed; settling then runs the work it posted,
            // so the printed texts and the PNG show the screen after that work.
            AppScreen.settle()
            AppScreen.texts(activity).forEach { println("screen: $it") }
            val png = File("target/app-start.png")
            AppScreen.png(activity, png)
            println("PNG ${png.absolutePath}")
        } finally {
            backend.stop()
        }
    }
}
