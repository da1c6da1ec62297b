/*
 * Three process-wide fixed pools, of five, seven and five threads, created when the class first
 * loads and shared through public static fields.
 */
package so.wwb.sportbox.service.merchant.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SoprtsThreadManage {

    public static ExecutorService _ThreadPool = Executors.newFixedThreadPool(5);

    public static ExecutorService _TyLiveChechThreadPool = Executors.newFixedThreadPool(7);

    public static ExecutorService _EmailThreadPool = Executors.newFixedThreadPool(5);
}
