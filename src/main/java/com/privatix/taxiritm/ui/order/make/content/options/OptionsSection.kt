/*
 * Closed set of section keys that a when expression can match exhaustively, with no else branch.
 */
package com.privatix.taxiritm.ui.order.make.content.options

import com.privatix.taxiritm.data.domain.models.order.CountType

sealed class OptionsSection {
    object FirstSection : OptionsSection()

    object SecondSection : OptionsSection()

    /**
     * The only section that carries data; as a data class, two instances are equal exactly when
     * their count types are equal.
     */
    data class CountTypeSection(val countType: CountType) : OptionsSection()

    object FourthSection : OptionsSection()

    object FifthSection : OptionsSection()

    object SixthSection : OptionsSection()

    object SeventhSection : OptionsSection()

    object EighthSection : OptionsSection()

    object NinthSection : OptionsSection()

    object TenthSection : OptionsSection()
}
