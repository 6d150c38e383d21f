/*
 * An inline wrapper; inside it, the call resolves to Bundle's own putBinder because members win
 * over extensions.
 */
package bundle

import android.os.Bundle
import android.os.IBinder

/**
 * @see putBinder
 */
inline fun Bundle.putBinder(key: String, value: IBinder?) {
    putBinder(key, value)
}
