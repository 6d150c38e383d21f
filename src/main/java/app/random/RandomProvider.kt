/*
 * Base type for sources that hand out a java.util.Random instance.
 */
package app.random

import java.util.Random

abstract class RandomProvider : RandomSource() {
    abstract fun random(): Random
}
