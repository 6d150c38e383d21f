/*
 * Supplies the calling thread's ThreadLocalRandom instance as the random source for
 * RandomProvider.
 */
package privatix.random

import app.random.RandomProvider
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomProvider : RandomProvider() {

    override fun random(): Random = ThreadLocalRandom.current()
}
