/*
 * Gives each thread its own java.util.Random, created by the ThreadLocal on that thread's first
 * random() call and reused after that.
 */
package app.random

import java.util.Random

class PerThreadRandomProvider : RandomProvider() {
    private val holder = RandomThreadLocal()

    private class RandomThreadLocal : ThreadLocal<Random>() {
        override fun initialValue(): Random {
            return Random()
        }
    }

    override fun random(): Random {
        return holder.get()
    }
}
