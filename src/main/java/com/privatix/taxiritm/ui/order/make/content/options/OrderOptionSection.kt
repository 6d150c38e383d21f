package com.privatix.taxiritm.ui.order.make.content.options

import com.privatix.taxiritm.data.domain.models.order.CountType

/**
 * What a row of the order options list opens when it is clicked.
 */
sealed class OrderOptionSection {
    data class CountTypeSection(val countType: CountType) : OrderOptionSection()
    object AddressFrom : OrderOptionSection()
    object AddressTo : OrderOptionSection()
    object TimeForth : OrderOptionSection()
    object TimeBack : OrderOptionSection()
    object Comment : OrderOptionSection()
    object Who : OrderOptionSection()
    object Reason : OrderOptionSection()
    object Payment : OrderOptionSection()
    object ExtraOptions : OrderOptionSection()
}
