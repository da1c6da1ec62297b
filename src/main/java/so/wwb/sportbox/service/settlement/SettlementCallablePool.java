/*
 * Holds one static fixed pool of 15 threads, created when the class loads and shared by every
 * caller of getThreadPool.
 */
package so.wwb.sportbox.service.settlement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SettlementCallablePool {
	private final static ExecutorService service = Executors.newFixedThreadPool(15);

	public static ExecutorService getThreadPool(){
		return service;
	}

}
