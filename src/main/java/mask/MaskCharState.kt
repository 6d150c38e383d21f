/*
 * Bundles an animatable value with a character, an optional flag and a character-set char.
 */
package mask

import app.animation.value.AnimatableValueBase

class MaskCharState(
    val state: AnimatableValueBase,
    val character: Char?,
    val isOptional: Boolean,
    val characterSet: Char?
)
