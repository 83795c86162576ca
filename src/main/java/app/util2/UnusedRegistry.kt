package app.util2

object UnusedRegistry {
    private val map = HashMap<String, Any>()

}
