package decoding

import sources.DecodeSource

/**
 * Turns data from a source into its decoded form, or null when it can't.
 */
interface Decoder {
    fun decode(source: DecodeSource): Any?
}
