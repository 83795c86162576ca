/*
 * Runs the Latin recognizer client on bitmaps and checks three cases. The two_lines.png resource
 * must read as "Hello world" and "Good morning", with each line holding two elements, its box
 * non-empty and inside the picture, and the first line above the second. A white 320 by 120 bitmap
 * must give empty text and no blocks. Closing one client must not stop another client from
 * reading.
 */
package com.brabetia.language

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tasks.TaskExecutors
import text.RecognizedText
import textrecognition.TextRecognition
import textrecognition.TextRecognizer
import textrecognition.latin.LatinRecognizerComponent
import vision.InputImage

@RunWith(RobolectricTestRunner::class)
class TextRecognitionTest {
    /**
     * Blocks until process reports: the main-thread listeners store either the result or the
     * error, and waitFor is given the condition that one of them is set. An error is rethrown so
     * the test fails with its cause.
     */
    private fun recognize(bitmap: Bitmap, client: TextRecognizer = TextRecognition.getClient(LatinRecognizerComponent.DEFAULT)): RecognizedText {
        var result: RecognizedText? = null
        var error: Exception? = null
        client.process(InputImage.fromBitmap(bitmap, 0))
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD) { result = it }
            .addOnFailureListener(TaskExecutors.MAIN_THREAD) { error = it }
        waitFor { result != null || error != null }
        error?.let { throw it }
        return result!!
    }

    @Test
    fun twoLinesOfEnglishComeBackWithTheirBoxes() {
        val bitmap = BitmapFactory.decodeStream(javaClass.getResourceAsStream("/two_lines.png"))
        val text = recognize(bitmap)
        val lines = text.blocks.flatMap { it.lines }
        assertEquals(listOf("Hello world", "Good morning"), lines.map { it.text })
        assertEquals("Hello world\nGood morning", text.text)
        val picture = Rect(0, 0, bitmap.width, bitmap.height)
        for (line in lines) {
            // The box's string is the failure message, so a box outside the picture or of zero
            // area is shown in the failure.
            assertTrue(line.boundingBox.toString(), picture.contains(line.boundingBox) && !line.boundingBox.isEmpty)
            assertEquals(2, line.elements.size)
        }
        assertTrue(lines[0].boundingBox.bottom <= lines[1].boundingBox.top)
    }

    @Test
    fun blankPictureGivesNoText() {
        val blank = Bitmap.createBitmap(320, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val text = recognize(blank)
        assertEquals("", text.text)
        assertTrue(text.blocks.isEmpty())
    }

    @Test
    fun aRecognizerStillReadsAfterAnotherOneIsClosed() {
        val bitmap = BitmapFactory.decodeStream(javaClass.getResourceAsStream("/two_lines.png"))
        val first = TextRecognition.getClient(LatinRecognizerComponent.DEFAULT)
        recognize(bitmap, first)
        // The second client is used once and closed; first is then read again and must still give
        // the same text.
        TextRecognition.getClient(LatinRecognizerComponent.DEFAULT).also { recognize(bitmap, it) }.close()
        assertEquals("Hello world\nGood morning", recognize(bitmap, first).text)
    }
}
