/*
 * Sign of a bonus history entry, matched by BonusHistory from upper-cased response text.
 */
package com.privatix.taxiritm.data.domain.models.bonuses

enum class BonusDirection {
    PLUS,
    MINUS
}
