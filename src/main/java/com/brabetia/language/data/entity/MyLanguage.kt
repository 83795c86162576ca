package com.brabetia.language.data.entity

import java.util.Locale

/**
 * A translation language by its BCP-47 code; two languages are equal when their codes are.
 */
class MyLanguage(val code: String) {
    enum class State { idle, downloading, downloaded }

    var state = State.idle
    private var selected = false
    val isSelected get() = selected

    /**
     * Always in English, whatever the device language. For example, "fr" gives "French".
     */
    val displayName: String get() = Locale(code).getDisplayName(Locale.ENGLISH)

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    override fun equals(other: Any?) = other is MyLanguage && other.code == code

    /**
     * The hash follows code, so equals and hashCode agree.
     */
    override fun hashCode() = code.hashCode()

    override fun toString() = code
}
