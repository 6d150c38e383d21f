package bytes

/**
 * A byte string held as several segments: segments[i] holds the bytes of part i and directory[i]
 * the running byte count up to the end of part i (CoreUtils.findSegment searches it).
 */
class SegmentedBytes(
    @JvmField val segments: Array<ByteArray>,
    @JvmField val directory: IntArray
)
