/*
 * Gives RandomSource a separate java.util.Random for each thread, created on first access.
 */
package app.random

import java.util.Random

class PlatformRandom : RandomSource() {

    // One Random instance per thread.
    private val implStorage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override val random: Random get() = implStorage.get()
}
