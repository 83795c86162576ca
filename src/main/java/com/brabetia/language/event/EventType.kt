/*
 * Lists three event kinds: session, install and ad events.
 */
package com.brabetia.language.event

enum class EventType { Session, Install, AdEvent }
