package com.brabetia.language

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Runs the main looper for ms of its clock. */
fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Runs the main looper, letting worker threads (Apertium, Tesseract, HTTP) work too, until check holds. */
fun waitFor(check: () -> Boolean) {
    // The cap is 300 rounds of 50 ms of looper time plus a 50 ms sleep, so it gives up after about
    // 15 s.
    for (i in 0 until 300) {
        idle(50)
        if (check()) return
        // The sleep lets worker threads run, because advancing the looper does not wait for them.
        Thread.sleep(50)
    }
    throw AssertionError("timed out")
}
