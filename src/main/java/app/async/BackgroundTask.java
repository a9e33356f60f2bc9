/*
 * Runs a one-shot job on a shared thread pool and delivers its result on the main thread. execute
 * moves the task from PENDING to RUNNING and submits a TaskFuture that wraps WorkerCallable. The
 * worker runs doInBackground and posts the result, and DispatchRunnable then calls onPostExecute
 * unless the task was cancelled. The started flag tells TaskFuture whether it must post a result
 * itself.
 */
package app.async;

import java.util.LinkedList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BackgroundTask {

    /**
     * Posts only when the worker never started, for example after a cancel before running;
     * otherwise WorkerCallable has already posted the result.
     */
    static void postResult(BackgroundTask task, Object result) {
        if (!task.started.get()) {
            ThreadUtils.mainHandler.post(new DispatchRunnable(task, result));
        }
    }

    public final BackgroundTask execute(Object... args) {
        Executor executor;
        executor = BackgroundTask.defaultExecutor;

        // A task runs at most once: a second call throws, whether the task is still running or
        // finished.
        if (this.status != TaskState.PENDING) {
            switch (status) {
                case RUNNING:
                    throw new IllegalStateException("Cannot execute task: the task is already running.");
                case FINISHED:
                    throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
                default:
                    break;
            }
        }

        this.status = TaskState.RUNNING;
        this.worker.args = args;

        executor.execute(this.future);
        return this;
    }

    volatile TaskState status = TaskState.PENDING;

    final AtomicBoolean cancelled = new AtomicBoolean();

    final AtomicBoolean started = new AtomicBoolean();

    private final WorkerCallable worker = new WorkerCallable(this);

    private final FutureTask future = new TaskFuture(this, worker);

    /**
     * Pool size is twice the CPU count, clamped to 4..16: 1 CPU gives 4, 4 CPUs give 8, 12 CPUs
     * give 16.
     */
    public static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(
            Math.min(16, Math.max(4, DeviceCompat.getInstance().getCpuCount() * 2)),
                new BackgroundThreadFactory());

    static {
        new LinkedList<>();
    }

    private static volatile ExecutorService defaultExecutor = EXECUTOR;

    protected abstract Object doInBackground();

    protected abstract void onPostExecute(Object result);

    public static void runOnPool(Runnable task) {
        defaultExecutor.execute(task);
    }

}
