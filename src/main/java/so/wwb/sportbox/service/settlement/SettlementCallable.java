/*
 * Runs one settlement operation for one sport as a Callable, so it can be submitted to a thread
 * pool and its Integer result collected through a Future. call waits a fixed delay, sets the
 * worker thread's priority and maps the match type to a SportGameEnum. It then casts obj to that
 * sport's lot service and picks one of five operations by the method code. The service's return
 * value becomes the task result; a sport or method code that matches no case yields 0.
 */
package so.wwb.sportbox.service.settlement;

import java.util.concurrent.Callable;

import org.soul.commons.enums.EnumTool;

import so.wwb.sportbox.model.common.enums.SportGameEnum;
import so.wwb.sportbox.model.manager.settlement.vo.SiteSettlementMsgVo;
import so.wwb.sportbox.service.merchant.bet.TyBqLotService;
import so.wwb.sportbox.service.merchant.bet.TyLmLotService;
import so.wwb.sportbox.service.merchant.bet.TyPpLotService;
import so.wwb.sportbox.service.merchant.bet.TyPqLotService;
import so.wwb.sportbox.service.merchant.bet.TyQtLotService;
import so.wwb.sportbox.service.merchant.bet.TySkLotService;
import so.wwb.sportbox.service.merchant.bet.TyWqLotService;
import so.wwb.sportbox.service.merchant.bet.TyYmLotService;
import so.wwb.sportbox.service.merchant.bet.TyZqLotService;

public class SettlementCallable implements Callable<Integer> {
	/**
	 * Passed unchanged as the second argument of whichever service method runs.
	 */
	private int num;
	private SiteSettlementMsgVo sVo;
	/**
	 * Must be the lot service for the match's sport, for example a TyZqLotService for FOOTBALL.
	 * Any other type makes the cast in call throw ClassCastException.
	 */
	private Object obj;
	/**
	 * Operation code: 0 is settlement, 1 rebalance, 2 settlement by agent, 3 settlement by game
	 * play, and 4 resettlement by game play. Any other value returns 0.
	 */
	private int method;
	/**
	 * Delay in milliseconds, applied at the start of every call.
	 */
	private int waitTime = 1000;
	/**
	 * Thread priority for the worker. Thread.setPriority throws IllegalArgumentException for
	 * values outside 1 to 10.
	 */
	private int level;
	
	public SettlementCallable(int num, SiteSettlementMsgVo sVo, Object obj, int method , int level){
		this.num = num;
		this.sVo = sVo;
		this.obj = obj;
		this.method = method;
		this.level = level;
	}
	@Override
	public Integer call() throws Exception {
		// The sleep runs before the priority change, so it happens at whatever priority the pool
		// thread already has. An interrupt ends the task with InterruptedException.
		Thread.sleep(waitTime);
		// The priority stays on the pool thread after this task finishes, so later tasks that
		// reuse the thread run at it too.
		Thread.currentThread().setPriority(level);
		// The numeric match type is turned into a string and looked up in SportGameEnum. If the
		// lookup yields null, the switch below throws NullPointerException.
		SportGameEnum  sportGameEnum = EnumTool.enumOf(SportGameEnum.class, String.valueOf(sVo.getTyMatches().getType()));
		// Every sport case has the same shape; only the service class differs.
		switch (sportGameEnum) {
		case FOOTBALL://足球
			TyZqLotService tyZqLotService = (TyZqLotService)obj;
			switch(method){
			case 0:
				return tyZqLotService.newSettlement(sVo, num);
			case 1:
				return tyZqLotService.newRebalance(sVo, num);
			case 2:
				return tyZqLotService.newSettlementByAgent(sVo, num);
			case 3:
				return tyZqLotService.newSettlementByGamePlay(sVo, num);
			case 4:
				return tyZqLotService.newReSettlementByGamePlay(sVo, num);
			// Unknown method codes break out to the final return of 0.
			default:
					break;
			}
			break;
		case BASKETBALL://篮球
			TyLmLotService tyLmLotService = (TyLmLotService)obj;
			switch(method){
			case 0:
				return tyLmLotService.newSettlement(sVo, num);
			case 1:
				return tyLmLotService.newRebalance(sVo, num);
			case 2:
				return tyLmLotService.newSettlementByAgent(sVo, num);
			case 3:
				return tyLmLotService.newSettlementByGamePlay(sVo, num);
			case 4:
				return tyLmLotService.newReSettlementByGamePlay(sVo, num);
			default:
					break;
			}
			break;
		case TENNIS://网球
			TyWqLotService tyWqLotService = (TyWqLotService)obj;
			switch(method){
			case 0:
				return tyWqLotService.newSettlement(sVo, num);
			case 1:
				return tyWqLotService.newRebalance(sVo, num);
			case 2:
				return tyWqLotService.newSettlementByAgent(sVo, num);
			case 3:
				return tyWqLotService.newSettlementByGamePlay(sVo, num);
			case 4:
				return tyWqLotService.newReSettlementByGamePlay(sVo, num);
			default:
					break;
			}
			break;
		case VOLLEYBALL://排球
			TyPqLotService tyPqLotService = (TyPqLotService)obj;
			switch(method){
			case 0:
				return tyPqLotService.newSettlement(sVo, num);
			case 1:
				return tyPqLotService.newRebalance(sVo, num);
			case 2:
				return tyPqLotService.newSettlementByAgent(sVo, num);
			case 3:
				return tyPqLotService.newSettlementByGamePlay(sVo, num);
			case 4:
				return tyPqLotService.newReSettlementByGamePlay(sVo, num);
			default:
					break;
			}
			break;
		case BASEBALL://棒球
			TyBqLotService tyBqLotService = (TyBqLotService)obj;
			switch(method){
			case 0:
				return tyBqLotService.newSettlement(sVo, num);
			case 1:
				return tyBqLotService.newRebalance(sVo, num);
			case 2:
				return tyBqLotService.newSettlementByAgent(sVo, num);
			case 3:
				return tyBqLotService.newSettlementByGamePlay(sVo, num);
			case 4:
				return tyBqLotService.newReSettlementByGamePlay(sVo, num);
			default:
					break;
			}
			break;
		case OTHERBALL://其他球
			TyQtLotService tyQtLotService = (TyQtLotService)obj;
			switch(method){
			case 0:
				return tyQtLotService.newSettlement(sVo, num);
			case 1:
				return tyQtLotService.newRebalance(sVo, num);
			case 2:
				return tyQtLotService.newSettlementByAgent(sVo, num);
			case 3:
				return tyQtLotService.newSettlementByGamePlay(sVo, num);
			case 4:
				return tyQtLotService.newReSettlementByGamePlay(sVo, num);
			default:
					break;
			}
			break;
		case BADMINTON://羽毛球
			TyYmLotService tyYmLotService = (TyYmLotService)obj;
			switch(method){
			case 0:
				return tyYmLotService.newSettlement(sVo, num);
			case 1:
				return tyYmLotService.newRebalance(sVo, num);
			case 2:
				return tyYmLotService.newSettlementByAgent(sVo, num);
			case 3:
				return tyYmLotService.newSettlementByGamePlay(sVo, num);
			case 4:
				return tyYmLotService.newReSettlementByGamePlay(sVo, num);
			default:
					break;
			}
			break;
		case SNOOKER://台球
			TySkLotService tySkLotService = (TySkLotService)obj;
			switch(method){
			case 0:
				return tySkLotService.newSettlement(sVo, num);
			case 1:
				return tySkLotService.newRebalance(sVo, num);
			case 2:
				return tySkLotService.newSettlementByAgent(sVo, num);
			case 3:
				return tySkLotService.newSettlementByGamePlay(sVo, num);
			case 4:
				return tySkLotService.newReSettlementByGamePlay(sVo, num);
			default:
					break;
			}
			break;
		case PINGPONG://乒乓球
			TyPpLotService tyPpLotService = (TyPpLotService)obj;
			switch(method){
			case 0:
				return tyPpLotService.newSettlement(sVo, num);
			case 1:
				return tyPpLotService.newRebalance(sVo, num);
			case 2:
				return tyPpLotService.newSettlementByAgent(sVo, num);
			case 3:
				return tyPpLotService.newSettlementByGamePlay(sVo, num);
			case 4:
				return tyPpLotService.newReSettlementByGamePlay(sVo, num);
			default:
					break;
			}
			break;

		// Sports other than the eight handled here also fall through to 0.
		default:
			break;
		}
		// A caller cannot tell this 0 apart from a service call that itself returned 0.
		return 0;
	}

}
