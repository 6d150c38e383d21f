/*
 * Converts a network Bonus into a domain history entry, copying title, description and summary and
 * turning the direction text into a BonusDirection.
 */
package com.privatix.taxiritm.data.domain.models.bonuses

import com.privatix.taxiritm.network.models.bonuses.Bonus
import java.util.Locale

data class BonusHistory(
    val title: String,
    val description: String,
    val direction: BonusDirection,
    val summary: Int
) {

    companion object {

        /**
         * Upper-casing with Locale.ROOT maps "plus" to PLUS on any device locale; text matching no
         * constant makes valueOf throw IllegalArgumentException.
         */
        fun fromResponse(bonus: Bonus): BonusHistory = BonusHistory(
            title = bonus.title,
            description = bonus.description,
            direction = BonusDirection.valueOf(bonus.direction.uppercase(Locale.ROOT)),
            summary = bonus.summary
        )
    }
}
