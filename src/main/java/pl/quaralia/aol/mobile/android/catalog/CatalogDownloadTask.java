package pl.quaralia.aol.mobile.android.catalog;

import java.util.concurrent.CountDownLatch;

/**
 * A wrapper for the {@link Runnable} interface which can return a processing
 * result.
 * 
 * Tasks of this class can be submitted to
 * {@link CatalogDownloadTaskExecutor#execute()} for multi-threaded execution.
 * 
 * @param <T>
 *            a return type of the underlying task
 */
@Deprecated
public abstract class CatalogDownloadTask<T> implements Runnable {

	private CountDownLatch startSignal;
	private CountDownLatch doneSignal;

	/**
	 * Both latches must be set before the task is submitted, because run waits on the start latch
	 * first. The executor sets them before submitting.
	 */
	@Override
	/**
	 * {@inheritDoc}
	 */
	public void run() {
		try {
			// Blocks until the executor releases the whole batch at once.
			startSignal.await();
		} catch (InterruptedException e) {
			// An interrupt while waiting becomes an unchecked exception, and process() is not run.
			throw new RuntimeException(e);
		}

		// <perform requested operations>
		process();
		// </perform requested operations>

		doneSignal.countDown();
	}

	/**
	 * A single start signal shared with the executor, it ensures all tasks are
	 * prepared for start before processing.
	 * 
	 * @return a reference to the startSignal
	 */
	public CountDownLatch getStartSignal() {
		return startSignal;
	}

	/**
	 * Set the start signal object. Call by framework.
	 * 
	 * @param startSignal
	 *            a start signal object, should be shared between batch of tasks
	 */
	public void setStartSignal(CountDownLatch startSignal) {
		this.startSignal = startSignal;
	}

	/**
	 * A single done signal objects, ensures all tasks are processed before
	 * returning result.
	 * 
	 * @return a done signal object
	 */
	public CountDownLatch getDoneSignal() {
		return doneSignal;
	}

	/**
	 * Sets the done signal.
	 * 
	 * @param doneSignal
	 *            a signal for done
	 */
	public void setDoneSignal(CountDownLatch doneSignal) {
		this.doneSignal = doneSignal;
	}

	/**
	 * The result of processing.
	 * 
	 * @return a result of processing, null indicates that there was not result
	 *         to return (some task may not need to return result by nature)
	 */
	public abstract T getProcessingResult();

	/**
	 * Process.
	 */
	protected abstract void process();

}
