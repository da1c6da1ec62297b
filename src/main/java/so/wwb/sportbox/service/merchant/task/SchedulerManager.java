/*
 * Runs delayed jobs from a DelayQueue on an executor. A Scheduler loop, itself submitted to the
 * same executor, blocks on take until some job's delay has expired. If that job's hasNext is true,
 * the job is re-armed and put back in the queue before it is submitted, so repeating jobs keep
 * cycling. Because the loop takes up one executor thread, the int constructor makes the pool one
 * thread larger than asked. A supplied executor loses one of its threads to the loop. stop shuts
 * the executor down, so a stopped manager cannot be started again: the submit would be rejected.
 */
package so.wwb.sportbox.service.merchant.task;

import java.util.concurrent.DelayQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import so.wwb.sportbox.iservice.merchant.task.JobDelayed;

public class SchedulerManager {

    private ExecutorService executor;

    private DelayQueue<JobDelayed> jobs = new DelayQueue<JobDelayed>();

    private Scheduler scheduler;

    public SchedulerManager() {
        this(1);
    }

    public SchedulerManager(ExecutorService executor) {
        this.executor = executor;
        scheduler = new Scheduler(this);
    }

    public SchedulerManager(int threadPool) {
        // The extra thread is taken by the Scheduler loop, so threadPool threads are left for
        // jobs.
        executor = Executors.newFixedThreadPool(threadPool + 1);
        scheduler = new Scheduler(this);
    }

    public void addJob(JobDelayed jobDelayed) {
        // The due time is reset on every add. A re-queued job's next run is counted from when it
        // was taken, not from when its last run finished.
        jobDelayed.nextTime();
        jobs.put(jobDelayed);
    }

    public void start() {
        scheduler.start();
    }

    public void stop() {
        scheduler.stop();
    }

    private void execute() throws InterruptedException {
        submit(take());
    }

    private void submit(Runnable task) {
        executor.submit(task);
    }

    private void shutdown() {
        executor.shutdown();
    }

    private JobDelayed take() throws InterruptedException {
        JobDelayed jobDelayed = jobs.take();
        // The job is re-queued before it is submitted. A run that takes longer than the period can
        // therefore overlap the next run.
        if (jobDelayed.hasNext()) {
            addJob(jobDelayed);
        }
        return jobDelayed;
    }

    private static class Scheduler implements Runnable {

        private SchedulerManager manager;

        private volatile boolean running = false;

        private volatile Thread thread;

        public Scheduler(SchedulerManager manager) {
            this.manager = manager;
        }

        public void start() {
            // The flag stops a second start from submitting a second loop while the first is
            // running.
            if (!running) {
                running = true;
                manager.submit(this);
            }
        }

        @Override
        public void run() {
            thread = Thread.currentThread();
            while (running) {
                try {
                    manager.execute();
                } catch (InterruptedException e) {
                    // An interrupt, usually from stop, ends the loop, and the thread's interrupt
                    // status is restored.
                    e.printStackTrace();
                    running = false;
                    Thread.currentThread().interrupt();
                }
            }
        }

        public void stop() {
            // Shuts the executor down, clears the flag and interrupts the loop, which ends it even
            // while it waits for a job.
            manager.shutdown();
            running = false;
            Thread t = thread;
            if (t != null) {
                t.interrupt();
            }
        }

    }
}
