package app.util2

object DebugTrace {
    fun log(msg: String) = LogUtil.log(msg)
}
