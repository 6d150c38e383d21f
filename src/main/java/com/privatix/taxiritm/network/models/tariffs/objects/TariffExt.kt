/*
 * Maps a Tariff's taxiClass number to a car drawable, with car_comfort as the fallback.
 */
package com.privatix.taxiritm.network.models.tariffs.objects

import androidx.annotation.DrawableRes

import com.privatix.taxiritm.R

@DrawableRes
public fun Tariff.carImage(): Int {
    // Class 2, negative values and any unlisted number all fall to car_comfort.
    return when (taxiClass) {
        0 -> R.drawable.car_start
        1 -> R.drawable.car_econom
        3 -> R.drawable.car_premium
        4 -> R.drawable.car_truck
        else -> R.drawable.car_comfort
    }
}
