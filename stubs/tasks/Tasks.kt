// Stand-in for the Play services Tasks API (com.google.android.gms.tasks, under the app-side
// package name "tasks"): a result that completes once and tells its listeners, on the main thread
// unless an executor is given.
package tasks

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

fun interface SuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface FailureListener {
    fun onFailure(e: Exception)
}

fun interface CompletionListener<T> {
    fun onComplete(task: TaskHandle<T>)
}

object TaskExecutors {
    @JvmField
    val MAIN_THREAD = Executor { Handler(Looper.getMainLooper()).post(it) }
}

class TaskHandle<T> {
    private var done = false
    private var result: T? = null
    private var exception: Exception? = null
    private val pending = mutableListOf<Pair<Executor, () -> Unit>>()

    val isSuccessful @Synchronized get() = done && exception == null

    /**
     * Before completion this returns null rather than throwing IllegalStateException as Play
     * services' Task.getResult does. A failure is rethrown wrapped in a plain RuntimeException
     * rather than a RuntimeExecutionException.
     */
    @Synchronized
    fun getResult(): T {
        exception?.let { throw RuntimeException(it) }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    @Synchronized
    fun getException() = exception

    fun setResult(value: T) = complete(value, null)

    fun setException(e: Exception) = complete(null, e)

    internal fun complete(value: T?, error: Exception?) {
        val run = synchronized(this) {
            check(!done) { "Task is already complete" }
            done = true
            result = value
            exception = error
            pending.toList().also { pending.clear() }
        }
        run.forEach { (executor, block) -> executor.execute(block) }
    }

    private fun listen(executor: Executor, block: () -> Unit): TaskHandle<T> {
        val now = synchronized(this) { if (!done) pending.add(executor to block); done }
        if (now) executor.execute(block)
        return this
    }

    fun addOnSuccessListener(executor: Executor, listener: SuccessListener<in T>) =
        listen(executor) { if (isSuccessful) listener.onSuccess(getResult()) }

    fun addOnSuccessListener(listener: SuccessListener<in T>) = addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener)

    fun addOnFailureListener(executor: Executor, listener: FailureListener) =
        listen(executor) { getException()?.let(listener::onFailure) }

    fun addOnFailureListener(listener: FailureListener) = addOnFailureListener(TaskExecutors.MAIN_THREAD, listener)

    @Suppress("UNCHECKED_CAST")
    fun addOnCompleteListener(listener: CompletionListener<in T>) =
        listen(TaskExecutors.MAIN_THREAD) { (listener as CompletionListener<T>).onComplete(this) }

    /** addOnCompleteListener, dropped when the activity is destroyed first. */
    fun addOnCompleteListener(activity: Activity, listener: CompletionListener<in T>) =
        listen(TaskExecutors.MAIN_THREAD) { if (!activity.isDestroyed) @Suppress("UNCHECKED_CAST") (listener as CompletionListener<T>).onComplete(this) }

    /**
     * call defaults to starting a new thread for each block, unlike Play services'
     * Tasks.call(Callable), which runs the callable on the main thread.
     */
    companion object {
        /** A task that runs block on the executor (a new worker thread by default) and completes with its value or exception. */
        fun <T> call(executor: Executor = Executor { Thread(it).start() }, block: () -> T): TaskHandle<T> = TaskHandle<T>().also { task ->
            executor.execute {
                val value = try {
                    block()
                } catch (e: Exception) {
                    return@execute task.complete(null, e)
                }
                task.complete(value, null)
            }
        }

        fun <T> forResult(value: T) = TaskHandle<T>().also { it.complete(value, null) }
    }
}

/** TaskCompletionSource. */
class TaskSource<T> {
    @JvmField
    val task = TaskHandle<T>()
    fun setResult(value: T) = task.setResult(value)
    fun setException(e: Exception) = task.setException(e)
}
