@file:JvmName("PhoneContactKt")

package com.privatix.taxiritm.data.dto

import java.util.Locale
import java.util.regex.Pattern

// Search key: trimmed, upper-cased, keeping only Latin/Cyrillic letters and digits.
fun String?.index(): String? = this
    ?.trim()
    ?.uppercase(Locale.getDefault())
    ?.let {
        // Anything outside these ranges is dropped, e.g. " ab-12 " becomes "AB12". Null input
        // returns null.
        val regex = Pattern.compile("[^A-Za-zА-Яа-я0-9]")
        regex.matcher(it).replaceAll("")
    }
