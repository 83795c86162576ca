package com.brabetia.language.data.entity

/** The "translate_all" remote config. */
data class ServersBean(val translate_all: List<ServerCity>?)
