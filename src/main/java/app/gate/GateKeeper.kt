/*
 * An immutable name and flag pair with value-based equality, copy and toString.
 */
package app.gate

data class GateKeeper ( val name: String,  val value: Boolean)
