package sources

/**
 * Where encoded data is decoded from.
 */
interface DecodeSource
