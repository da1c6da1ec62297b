/*
 * A repeating job for a DelayQueue. Each call to nextTime sets the due time to one second from now
 * on the monotonic nanoTime clock, getDelay reports the time left, and hasNext is always true, so
 * a scheduler puts it back in the queue every time. Jobs are ordered by remaining delay, and run
 * passes the call to the wrapped job.
 */
package so.wwb.sportbox.service.merchant.task;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

import so.wwb.sportbox.iservice.merchant.task.Job;
import so.wwb.sportbox.iservice.merchant.task.JobDelayed;

public class EverySecondDelay implements JobDelayed {

    private long nextTime;

    private Job job;

    public EverySecondDelay(Job job) {
        this.job = job;
        nextTime();
    }

    @Override
    public void nextTime() {
        nextTime = System.nanoTime() + TimeUnit.NANOSECONDS.convert(1, TimeUnit.SECONDS);
    }

    @Override
    public boolean hasNext() {
        return true;
    }

    @Override
    public long getDelay(TimeUnit unit) {
        return unit.convert(nextTime - System.nanoTime(), TimeUnit.NANOSECONDS);
    }

    @Override
    public int compareTo(Delayed o) {
        return Long.compare(getDelay(TimeUnit.NANOSECONDS), o.getDelay(TimeUnit.NANOSECONDS));
    }

    @Override
    public void run() {
        job.execute();
    }

    @Override
    public String toString() {
        // This turns the nanoTime due time into wall-clock milliseconds, printed as date and time,
        // for display only.
        return String.format("next: %tF %<tT",
                System.currentTimeMillis() + TimeUnit.NANOSECONDS.toMillis(nextTime - System.nanoTime()));
    }

}
