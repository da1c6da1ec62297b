/*
 * A process-wide singleton that runs delayed live-odds checks for bets on a pool of five scheduled
 * threads. addLive schedules a one-shot task that, after the given number of milliseconds, looks
 * up the remote live service through DubboTool and calls liveOddsCheck with the bet info. The pool
 * is made in the private constructor and stored in a static field, so it exists once getInstance
 * has returned.
 */
package so.wwb.sportbox.service.merchant.task;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.soul.commons.dubbo.DubboTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;

import so.wwb.sportbox.iservice.merchant.bet.ITyLiveService;
import so.wwb.sportbox.model.merchant.bet.vo.BetInfoVo;

public class LiveConfirmScheduler {

    private final Log LOG = LogFactory.getLog(LiveConfirmScheduler.class);

    private LiveConfirmScheduler() {
        service = Executors.newScheduledThreadPool(5);
    }

    private static volatile LiveConfirmScheduler instance = null;

    /**
     * This is static but set by the constructor. addLive is an instance method, so getInstance has
     * always run before it is used.
     */
    private static ScheduledExecutorService service;

    /**
     * Double-checked locking on a volatile field makes sure the constructor, and so the pool, is
     * created at most once.
     */
    public static LiveConfirmScheduler getInstance() {
        if (instance == null) {
            synchronized (LiveConfirmScheduler.class) {
                if (instance == null) {
                    instance = new LiveConfirmScheduler();
                }
            }
        }
        return instance;
    }

    /**
     * delayTime is in milliseconds. A value of zero or less runs the check as soon as a thread is
     * free.
     */
    public void addLive(final BetInfoVo info, long delayTime) {
        service.schedule(new Runnable() {

            @Override
            public void run() {
                // The service is looked up when the task runs, not when it is scheduled. An
                // exception thrown here is logged.
                try {
                    ITyLiveService tyLiveService = DubboTool.getService(ITyLiveService.class);
                    tyLiveService.liveOddsCheck(info);
                } catch (Exception e) {
                    LOG.error(e, "live odds check failed");
                }
            }
        }, delayTime, TimeUnit.MILLISECONDS);
    }

}
