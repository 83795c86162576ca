/*
 * Reads lines lazily from the BufferedReader. Every iterator shares that reader, so lines already
 * consumed are not seen again, and the reader is never closed here.
 */
package app.files

import java.io.BufferedReader
import java.util.NoSuchElementException

class LineSequence(private val reader: BufferedReader) : Sequence<String> {

    override fun iterator(): Iterator<String> = object : Iterator<String> {
        private var nextValue: String? = null
        private var done = false


        override fun hasNext(): Boolean {
            // Reads one line ahead, and after the first null, done stops any further reads.
            if (nextValue == null && !done) {
                nextValue = reader.readLine()
                if (nextValue == null) done = true
            }
            return nextValue != null
        }
        override fun next(): String {
            if (!hasNext()) {
                throw NoSuchElementException()
            }
            val answer = nextValue
            nextValue = null
            return answer!!
        }
    }

}
