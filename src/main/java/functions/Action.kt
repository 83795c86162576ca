package functions

/** A callback with no arguments, for Java callers. */
fun interface Action {
    /**
     * Being a fun interface, it can be passed as a lambda from Kotlin or Java.
     */
    fun invoke()
}
