package app.stats

/** How many translations were asked for in this process. */
object TranslateStats {
    /**
     * Not saved anywhere, so it starts at 0 in each process. It is not synchronized.
     */
    var translateCount = 0
}
