package com.brabetia.language.data.entity

/** The online-IP service's answer. */
data class IpBean(val ip: String?, val cc: String?)
