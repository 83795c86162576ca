package com.brabetia.language.data.entity

/** The "translate_smart" remote config: server addresses to pick the fastest from. */
data class SmartServersBean(val translate_smart: List<String>?)
