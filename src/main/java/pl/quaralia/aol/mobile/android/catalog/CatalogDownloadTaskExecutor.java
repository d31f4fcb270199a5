package pl.quaralia.aol.mobile.android.catalog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Executor for downloading catalog information in multiple threads.
 * 
 * @param <T>
 *            a result return type
 */
@Deprecated
public class CatalogDownloadTaskExecutor<T> {

	/**
	 * At most ten tasks run at a time. Extra tasks wait in the pool's queue until a thread is
	 * free.
	 */
	private static final int DOWNLOAD_THREADS_LIMIT = 10;

	private ThreadPoolExecutor threadPool = (ThreadPoolExecutor) Executors
			.newFixedThreadPool(DOWNLOAD_THREADS_LIMIT);

	private List<CatalogDownloadTask<T>> tasks;

	/**
	 * Instantiates a new catalog download task executor.
	 */
	public CatalogDownloadTaskExecutor() {
	}

	/**
	 * Instantiates a new catalog download task executor.
	 * 
	 * @param tasks
	 *            the tasks to execute
	 */
	public CatalogDownloadTaskExecutor(List<CatalogDownloadTask<T>> tasks) {
		this();
		this.tasks = tasks;
	}

	/**
	 * Executes all the tasks concurrently and waits for them to complete.
	 * 
	 * @return the non-null results of the tasks
	 */
	public List<T> execute() {
		// One start latch is shared by the whole batch. The done latch counts one per task.
		CountDownLatch startSignal = new CountDownLatch(1);
		// With an empty task list the count is zero, so the await returns at once and an empty
		// list is returned. Tasks must be set before execute is called.
		CountDownLatch doneSignal = new CountDownLatch(tasks.size());

		for (CatalogDownloadTask<T> task : tasks) {
			task.setDoneSignal(doneSignal);
			task.setStartSignal(startSignal);
			// Submitting does not block, so all tasks are queued before the start latch is
			// released.
			threadPool.execute(task);
		}

		// starts the tasks
		startSignal.countDown();

		// wait until all tasks are complete
		try {
			doneSignal.await();
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}

		// Results are read only after every task has counted down, and the latch makes each task's
		// result visible to this thread.
		List<T> results = new ArrayList<T>();

		// collect results
		for (CatalogDownloadTask<T> task : tasks) {
			T result = task.getProcessingResult();
			// Results keep the task order, but null results are dropped, so positions may not
			// match the tasks.
			if (result != null) {
				results.add(result);
			}
		}

		return results;
	}

	/**
	 * Sets the tasks to execute.
	 * 
	 * @param tasksToExecute
	 *            the tasks to execute
	 */
	public void setTasksToExecute(List<CatalogDownloadTask<T>> tasksToExecute) {
		this.tasks = tasksToExecute;
	}

}
