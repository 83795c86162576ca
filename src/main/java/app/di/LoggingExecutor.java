/*
 * Wraps another executor so each submitted task runs inside SafeRunnable, which catches exceptions
 * from the task and logs a fixed tag instead of letting them escape.
 */
package app.di;

import java.util.concurrent.Executor;

import app.util2.LogUtil;

/** Executor with global exception handling. */
public class LoggingExecutor implements Executor {

  public final Executor delegate;

  public LoggingExecutor(Executor runnable) {
    this.delegate = runnable;
  }

  @Override
  public void execute(Runnable runnable) {
    delegate.execute(new SafeRunnable(runnable));
  }

  public static class SafeRunnable implements Runnable {
    public final Runnable task;

    public SafeRunnable(Runnable task) {
      this.task = task;
    }

    @Override
    public void run() {
      try {
        task.run();
      } catch (Exception e) {
          LogUtil.error("Executor");
      }
    }
  }

}
