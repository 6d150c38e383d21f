/*
 * Inline wrappers; each inner call resolves to Bundle's own member method, since members take
 * precedence over extensions in Kotlin.
 */
package bundle

import android.os.Bundle
import android.util.Size
import android.util.SizeF

/**
 * @see putSize
 */
inline fun Bundle.putSize(key: String, value: Size?) {
    putSize(key, value)
}

/**
 * @see putSizeF
 */
inline fun Bundle.putSizeF(key: String, value: SizeF?) {
    putSizeF(key, value)
}
