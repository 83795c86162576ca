/*
 * Adapts a java.util.Random to Kotlin's Random by forwarding each draw to impl.
 */
package random

import java.util.Random

/** A Kotlin Random that draws from a java.util.Random (impl). */
abstract class PlatformRandom : kotlin.random.Random() {
    abstract val impl: Random

    /**
     * Keeps the top bitCount bits of one 32-bit draw, e.g. ushr 24 for 8; for 0 the shift wraps to
     * 0 and the mask clears every bit.
     */
    override fun nextBits(bitCount: Int) = (impl.nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)

    override fun nextInt() = impl.nextInt()

    override fun nextInt(until: Int) = impl.nextInt(until)

    override fun nextLong() = impl.nextLong()

    override fun nextBoolean() = impl.nextBoolean()

    override fun nextDouble() = impl.nextDouble()

    override fun nextFloat() = impl.nextFloat()

    override fun nextBytes(array: ByteArray) = array.also { impl.nextBytes(it) }
}
