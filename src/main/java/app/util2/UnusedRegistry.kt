package app.util2

object UnusedRegistry {
    private val map = HashMap<String, Any>()

    fun storeData(msg: String) = LogUtil.log(msg)

}
