package so.wwb.sportbox.iservice.merchant.task;

import java.util.concurrent.Delayed;

/**
 * A job in SchedulerManager's delay queue: runnable when due, with the time of its next run and whether it repeats.
 */
public interface JobDelayed extends Delayed, Runnable {

    /** Sets the time of the next run. */
    void nextTime();

    /** Whether the job runs again after this run. */
    boolean hasNext();
}
