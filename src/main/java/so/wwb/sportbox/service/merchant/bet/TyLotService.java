/*
 * Routes settlement work for a match, or for one bet, to one of nine per-sport services, chosen by
 * turning the match or bet type into a string and looking it up in SportGameEnum. The interface
 * methods call the sport service directly. The new* methods take a pooled path instead. They count
 * the pending records through BetTyNoclearingRecordMapper and submit one SettlementCallable per
 * started thousand records to a shared thread pool. They then poll the futures, and only when no
 * task reports errors and no exception is raised do they mark the settlement message SUCCESS
 * through the remote ISiteSettlementMsgService. The pooled paths differ in the count query they
 * run, the method code 0 to 4 they hand to each task, and the follow-up update they make after the
 * status update succeeds.
 */
package so.wwb.sportbox.service.merchant.bet;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import org.soul.commons.dubbo.DubboTool;
import org.soul.commons.enums.EnumTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

import so.wwb.sportbox.data.merchant.bet.BetTyNoclearingRecordMapper;
import so.wwb.sportbox.iservice.manager.controlDisk.ISiteSettlementMsgService;
import so.wwb.sportbox.iservice.merchant.bet.ITyLotService;
import so.wwb.sportbox.model.common.enums.SportGameEnum;
import so.wwb.sportbox.model.manager.settlement.enums.SiteSettlementMsgStatusEnum;
import so.wwb.sportbox.model.manager.settlement.po.SiteSettlementMsg;
import so.wwb.sportbox.model.manager.settlement.vo.SingleBetSettlementVo;
import so.wwb.sportbox.model.manager.settlement.vo.SiteSettlementMsgVo;
import so.wwb.sportbox.service.settlement.SettlementCallable;
import so.wwb.sportbox.service.settlement.SettlementCallablePool;

public class TyLotService implements ITyLotService {

	private static final Log LOG = LogFactory.getLog(TyLotService.class);
	/**
	 * Used only by the pool methods, and only to count how many records a run must cover; the
	 * records themselves are handled inside SettlementCallable.
	 */
	@Autowired
	private BetTyNoclearingRecordMapper betTyNoclearingRecordMapper;

	/**
	 * The nine sport services below get direct calls from the delegating methods, and are passed
	 * as plain Object to SettlementCallable by the pool methods.
	 */
	@Autowired
	TyZqLotService tyZqLotService;

	@Autowired
	TyLmLotService tyLmLotService;

	@Autowired
	TyWqLotService tyWqLotService;

	@Autowired
	TyPqLotService tyPqLotService;

	@Autowired
	TyBqLotService tyBqLotService;

	@Autowired
	TyQtLotService tyQtLotService;
	
	@Autowired
	TyYmLotService tyYmLotService;

	@Autowired
	TySkLotService tySkLotService;

	@Autowired
	TyPpLotService tyPpLotService;

	/**
	 * Created from SettlementCallablePool when this object is built and reused by every pool
	 * method, so concurrent runs for several matches compete for the same threads.
	 */
	ExecutorService service =  SettlementCallablePool.getThreadPool();
	
	/**
	 * 系统结算
	 */
	@Override
	public void settlement(SiteSettlementMsgVo siteSettlementMsgVo) {
		// Any enum value not among the nine listed cases reaches default and the call silently
		// does nothing; the same lookup and fall-through apply to every dispatcher below.
		SportGameEnum sportGameEnum = EnumTool.enumOf(SportGameEnum.class, String.valueOf(siteSettlementMsgVo.getTyMatches().getType()));
		switch (sportGameEnum) {
		case FOOTBALL:
			tyZqLotService.settlement(siteSettlementMsgVo);
			break;
		case BASKETBALL:
			tyLmLotService.settlement(siteSettlementMsgVo);
			break;
		case TENNIS:
			tyWqLotService.settlement(siteSettlementMsgVo);
			break;
		case VOLLEYBALL:
			tyPqLotService.settlement(siteSettlementMsgVo);
			break;
		case BASEBALL:
			tyBqLotService.settlement(siteSettlementMsgVo);
			break;
		case OTHERBALL:
			tyQtLotService.settlement(siteSettlementMsgVo);
			break;
		case BADMINTON:
			tyYmLotService.settlement(siteSettlementMsgVo);
			break;
		case SNOOKER:
			tySkLotService.settlement(siteSettlementMsgVo);
			break;
		case PINGPONG:
			tyPpLotService.settlement(siteSettlementMsgVo);
			break;
		default:
			break;
		}
	}

	/**
	 * Same sport lookup as settlement, but hands the chosen service to poolSettlement instead of
	 * calling it, so the work runs as batched pool tasks.
	 */
	public void newSettlement(SiteSettlementMsgVo siteSettlementMsgVo) {
		SportGameEnum sportGameEnum = EnumTool.enumOf(SportGameEnum.class, String.valueOf(siteSettlementMsgVo.getTyMatches().getType()));
		switch (sportGameEnum) {
			case FOOTBALL:
				poolSettlement(siteSettlementMsgVo, tyZqLotService);
				break;
			case BASKETBALL:
				poolSettlement(siteSettlementMsgVo,tyLmLotService);
				break;
			case TENNIS:
				poolSettlement(siteSettlementMsgVo,tyWqLotService);
				break;
			case VOLLEYBALL:
				poolSettlement(siteSettlementMsgVo,tyPqLotService);
				break;
			case BASEBALL:
				poolSettlement(siteSettlementMsgVo,tyBqLotService);
				break;
			case OTHERBALL:
				poolSettlement(siteSettlementMsgVo,tyQtLotService);
				break;
			case BADMINTON:
				poolSettlement(siteSettlementMsgVo,tyYmLotService);
				break;
			case SNOOKER:
				poolSettlement(siteSettlementMsgVo,tySkLotService);
				break;
			case PINGPONG:
				poolSettlement(siteSettlementMsgVo,tyPpLotService);
				break;
			default:
				break;
		}
    }

    /**
     * Counts the match's records due for settlement, runs the tasks, and marks the message SUCCESS
     * only if every task returns an error count of 0 and waiting raised nothing. Otherwise the
     * message status is left unchanged.
     */
    private void poolSettlement(SiteSettlementMsgVo sVo, Object obj){
		// Code 0 goes to every SettlementCallable from this method; the other pool methods pass 1
		// (rebalance), 2 (agent), 3 (game play) and 4 (game play rebalance).
		int method = 0;
		String param = sVo.getLogParam();
		LOG.info("{0}:结算注单结算开始",param);
		SiteSettlementMsg siteSettlementMsg = sVo.getResult();
		Map<String, Object> queryParams = new HashMap<String, Object>(2,1);
		queryParams.put("matchId",siteSettlementMsg.getMatchId());
		// The count is unboxed on the next division outside the try, so a null result would throw
		// out of this method before any task is submitted.
		Integer row = betTyNoclearingRecordMapper.queryNewSettlementNum(queryParams);
		LOG.info("{0}:注单结算开始，查询需结算的单量{1}",param,row);
		// Number of tasks is the count divided by 1000 rounded up: 2500 gives ceil(2.5) = 3 tasks,
		// 1000 gives 1, and 0 gives 0.
		int m =(int) Math.ceil(row/1000.0);
        boolean flag =true;
        // Level stays 3 for three or more tasks and drops to 2 for one or two, e.g. 1500 records
        // gives m = 2 and level 2.
        int level = 3;
        // With zero records no task is submitted and flag stays true, so the status is still
        // updated to SUCCESS below.
        if (m>0){
        	long start = System.currentTimeMillis();//记录开始时间
            if(m <=2){
                level = 2;
            }
            List<Future<Integer>> futures = new ArrayList<Future<Integer>>();
            // Tasks get 1-based indexes 1..m, all sharing the same sVo and service object.
            for (int i=1; i<=m; i++){
            	LOG.info("{0}:多线程注单结算开始，当前结算的线程{1}，结算的总线程数量{2}",param,i,m);
            	Future<Integer> future = service.submit(new SettlementCallable(i,sVo,obj,method,level));
            	futures.add(future);
            }

            try {
            	 boolean conFlag = true;
                 // Spins without sleeping: on the first unfinished future the scan breaks and
                 // restarts from the start of the list, so finished futures ahead of it are read
                 // and logged again on every pass until all are done.
                 while (conFlag){
                     conFlag = false;
                     for (Future f: futures){
                         if(!f.isDone()){
                        	 conFlag = true;
                        	 break;
                         }
                         // The raw Future returns Object, which is cast and unboxed to int; a null
                         // result would throw and land in the catch-all below.
                         int  errorCount = (int)f.get();
                         // Any task with a positive error count clears flag for good, so one
                         // failing batch blocks the SUCCESS update even if the others succeed.
                         if(errorCount > 0){
                        	 flag = false;
                         }
                         LOG.info("{0}:多线程注单结算完毕，多线程结算的执行结果:{1}，失败单量:{2}",param,flag,errorCount);
                     }
                 }
                LOG.info("{0}:多线程全部注单结算完毕，线程执行时间:{1}",param,(System.currentTimeMillis()-start));
			} catch (InterruptedException e) {
				flag =false;
				LOG.error(e);
			} catch (ExecutionException e) {
				flag = false;
				LOG.error(e);
			}catch (Exception e) {
				flag = false;
				LOG.error(e);
			}
        }

        // The status and balance updates go through a service fetched by DubboTool on each run
        // rather than an injected field.
        if (flag){
        	ISiteSettlementMsgService siteSettlementMsgService = DubboTool.<ISiteSettlementMsgService>getService(ISiteSettlementMsgService.class);
        	// SUCCESS is set on the message taken from sVo.getResult() before sVo is passed to
        	// updateStatus.
        	siteSettlementMsg.setStatus(SiteSettlementMsgStatusEnum.SUCCESS.getCode());
        	boolean updateStatus = siteSettlementMsgService.updateStatus(sVo);
        	LOG.info("{0}:注单结算历史状态更新:{1}",param,updateStatus);
        	// The match balance flag is only updated once the status update reports true, so a
        	// false result leaves both steps undone.
        	if(updateStatus){
				boolean bool = siteSettlementMsgService.updateIsBalance(sVo);
				LOG.info("{0}:注单结算赛事结算状态更新:{1}",param,bool);
			}
        }
    }


	/**
	 * 系统重结算
	 */
	@Override
	public void rebalance(SiteSettlementMsgVo siteSettlementMsgVo) {
		// Direct rebalance on the sport service, with the same type lookup and silent default as
		// settlement.
		SportGameEnum sportGameEnum = EnumTool.enumOf(SportGameEnum.class, String.valueOf(siteSettlementMsgVo.getTyMatches().getType()));
		switch (sportGameEnum) {
		case FOOTBALL:
			tyZqLotService.rebalance(siteSettlementMsgVo);
			break;
		case BASKETBALL:
			tyLmLotService.rebalance(siteSettlementMsgVo);
			break;
		case TENNIS:
			tyWqLotService.rebalance(siteSettlementMsgVo);
			break;
		case VOLLEYBALL:
			tyPqLotService.rebalance(siteSettlementMsgVo);
			break;
		case BASEBALL:
			tyBqLotService.rebalance(siteSettlementMsgVo);
			break;
		case OTHERBALL:
			tyQtLotService.rebalance(siteSettlementMsgVo);
			break;
		case BADMINTON:
			tyYmLotService.rebalance(siteSettlementMsgVo);
			break;
		case SNOOKER:
			tySkLotService.rebalance(siteSettlementMsgVo);
			break;
		case PINGPONG:
			tyPpLotService.rebalance(siteSettlementMsgVo);
			break;
		default:
			break;
		}
	}

	/**
	 * Pooled counterpart of rebalance, dispatching to poolRebalance.
	 */
	public void newRebalance(SiteSettlementMsgVo siteSettlementMsgVo) {
		SportGameEnum sportGameEnum = EnumTool.enumOf(SportGameEnum.class, String.valueOf(siteSettlementMsgVo.getTyMatches().getType()));
		switch (sportGameEnum) {
			case FOOTBALL:
				poolRebalance(siteSettlementMsgVo, tyZqLotService);
				break;
			case BASKETBALL:
				poolRebalance(siteSettlementMsgVo, tyLmLotService);
				break;
			case TENNIS:
				poolRebalance(siteSettlementMsgVo, tyWqLotService);
				break;
			case VOLLEYBALL:
				poolRebalance(siteSettlementMsgVo, tyPqLotService);
				break;
			case BASEBALL:
				poolRebalance(siteSettlementMsgVo, tyBqLotService);
				break;
			case OTHERBALL:
				poolRebalance(siteSettlementMsgVo, tyQtLotService);
				break;
			case BADMINTON:
				poolRebalance(siteSettlementMsgVo, tyYmLotService);
				break;
			case SNOOKER:
				poolRebalance(siteSettlementMsgVo, tySkLotService);
				break;
			case PINGPONG:
				poolRebalance(siteSettlementMsgVo, tyPpLotService);
				break;
			default:
				break;
		}
    }

    /**
     * Follows the same count, batch, poll and status steps as poolSettlement, but counts with
     * queryNewResettlementNum and tags the tasks with code 1.
     */
    private void poolRebalance(SiteSettlementMsgVo sVo, Object obj){
		int method = 1;
		String param = sVo.getLogParam();
		LOG.info("{0}:重结注单结算开始",param);
		SiteSettlementMsg siteSettlementMsg = sVo.getResult();
		Map<String, Object> queryParams = new HashMap<String, Object>(2,1);
		queryParams.put("matchId",siteSettlementMsg.getMatchId());
		// Only matchId filters the count, as in poolSettlement; a null count fails the unboxing on
		// the next line.
		Integer row = betTyNoclearingRecordMapper.queryNewResettlementNum(queryParams);
		LOG.info("{0}:重结结算开始，查询需重结的单量{1}",param,row);
		int m =(int) Math.ceil(row/1000.0);
        boolean flag =true;
        int level = 3;
        // No records means no tasks and flag remains true, so the SUCCESS update still runs.
        if (m>0){
        	long start = System.currentTimeMillis();//记录开始时间
            if(m <=2){
                level = 2;
            }
            List<Future<Integer>> futures = new ArrayList<Future<Integer>>();
            for (int i=1; i<=m; i++){
            	LOG.info("{0}:多线程注单重结开始，当前重结的线程{1}，重结的总线程数量{2}",param,i,m);
            	Future<Integer> future = service.submit(new SettlementCallable(i,sVo,obj,method,level));
            	futures.add(future);
            }

            try {
            	 boolean conFlag = true;
                 while (conFlag){
                     conFlag = false;
                     for (Future f: futures){
                         if(!f.isDone()){
                        	 conFlag = true;
                        	 break;
                         }
                         // As in poolSettlement, any nonzero error count from any task prevents
                         // the status update.
                         int  errorCount = (int)f.get();
                         if(errorCount > 0){
                        	 flag = false;
                         }
                         LOG.info("{0}:多线程注单重结完毕，多线程重结的执行结果:{1}，失败单量:{2}",param,flag,errorCount);
                     }
                 }
                LOG.info("{0}:多线程全部注单重结完毕，线程执行时间:{1}",param,(System.currentTimeMillis()-start));
			} catch (InterruptedException e) {
				flag =false;
				LOG.error(e);
			} catch (ExecutionException e) {
				flag = false;
				LOG.error(e);
			}catch (Exception e) {
				flag = false;
				LOG.error(e);
			}
        }

        if (flag){
        	ISiteSettlementMsgService siteSettlementMsgService = DubboTool.<ISiteSettlementMsgService>getService(ISiteSettlementMsgService.class);
        	siteSettlementMsg.setStatus(SiteSettlementMsgStatusEnum.SUCCESS.getCode());
        	boolean updateStatus = siteSettlementMsgService.updateStatus(sVo);
        	LOG.info("{0}:注单重结历史状态更新:{1}",param,updateStatus);
        	// Balance flag update is chained on a true status update, as in poolSettlement.
        	if(updateStatus){
				boolean bool = siteSettlementMsgService.updateIsBalance(sVo);
				LOG.info("{0}:注单重结赛事结算状态更新:{1}",param,bool);
			}
        }
    }

	/**
	 * 系统代理结算
	 */
	@Override
	public void settlementByAgent(SiteSettlementMsgVo siteSettlementMsgVo) {
		// Direct agent settlement on the sport service, with the same type lookup and silent
		// default.
		SportGameEnum sportGameEnum = EnumTool.enumOf(SportGameEnum.class, String.valueOf(siteSettlementMsgVo.getTyMatches().getType()));
		switch (sportGameEnum) {
		case FOOTBALL:
			tyZqLotService.settlementByAgent(siteSettlementMsgVo);
			break;
		case BASKETBALL:
			tyLmLotService.settlementByAgent(siteSettlementMsgVo);
			break;
		case TENNIS:
			tyWqLotService.settlementByAgent(siteSettlementMsgVo);
			break;
		case VOLLEYBALL:
			tyPqLotService.settlementByAgent(siteSettlementMsgVo);
			break;
		case BASEBALL:
			tyBqLotService.settlementByAgent(siteSettlementMsgVo);
			break;
		case OTHERBALL:
			tyQtLotService.settlementByAgent(siteSettlementMsgVo);
			break;
		case BADMINTON:
			tyYmLotService.settlementByAgent(siteSettlementMsgVo);
			break;
		case SNOOKER:
			tySkLotService.settlementByAgent(siteSettlementMsgVo);
			break;
		case PINGPONG:
			tyPpLotService.settlementByAgent(siteSettlementMsgVo);
			break;
		default:
			break;
		}
	}

	/**
	 * Asks the chosen sport service for its game numbers via addGameNo before
	 * poolSettlementByAgent runs, because Java evaluates that argument first; the list only
	 * narrows the count query.
	 */
	public void newSettlementByAgent(SiteSettlementMsgVo siteSettlementMsgVo) {
    	SportGameEnum sportGameEnum = EnumTool.enumOf(SportGameEnum.class, String.valueOf(siteSettlementMsgVo.getTyMatches().getType()));
    	switch (sportGameEnum) {
			case FOOTBALL:
				poolSettlementByAgent(siteSettlementMsgVo,tyZqLotService,tyZqLotService.addGameNo(siteSettlementMsgVo.getResult()));
			break;
			case BASKETBALL:
				poolSettlementByAgent(siteSettlementMsgVo,tyLmLotService,tyLmLotService.addGameNo(siteSettlementMsgVo.getResult()));
			break;
			case TENNIS:
				poolSettlementByAgent(siteSettlementMsgVo,tyWqLotService,tyWqLotService.addGameNo(siteSettlementMsgVo.getResult()));
			break;
			case VOLLEYBALL:
				poolSettlementByAgent(siteSettlementMsgVo,tyPqLotService,tyPqLotService.addGameNo(siteSettlementMsgVo.getResult()));
			break;
			case BASEBALL:
				poolSettlementByAgent(siteSettlementMsgVo,tyBqLotService,tyBqLotService.addGameNo(siteSettlementMsgVo.getResult()));
			break;
			case OTHERBALL:
				poolSettlementByAgent(siteSettlementMsgVo,tyQtLotService,tyQtLotService.addGameNo(siteSettlementMsgVo.getResult()));
			break;
			case BADMINTON:
				poolSettlementByAgent(siteSettlementMsgVo,tyYmLotService,tyYmLotService.addGameNo(siteSettlementMsgVo.getResult()));
				break;
			case SNOOKER:
				poolSettlementByAgent(siteSettlementMsgVo,tySkLotService,tySkLotService.addGameNo(siteSettlementMsgVo.getResult()));
			break;
			case PINGPONG:
				poolSettlementByAgent(siteSettlementMsgVo,tyPpLotService,tyPpLotService.addGameNo(siteSettlementMsgVo.getResult()));
			break;
			default:
			break;
    	}
    }

	/**
	 *代理赛事结算
	 * @param sVo
	 */
    public void poolSettlementByAgent(SiteSettlementMsgVo sVo, Object obj, List<String> gameNos){
        // Code 2 marks agent settlement for SettlementCallable; the gameNos list is not passed to
        // the tasks, only to the count.
        int method = 2;
		String param = sVo.getLogParam();
		LOG.info("{0}:代理注单结算开始",param);
		SiteSettlementMsg siteSettlementMsg = sVo.getResult();
		Map<String, Object> queryParams = new HashMap<String, Object>(2,1);
		String merchantCode = siteSettlementMsg.getMerchantCode();
		String agentCode = siteSettlementMsg.getAgentCode();
		int matchId = siteSettlementMsg.getMatchId();
		queryParams.put("merchantCode",merchantCode);
		queryParams.put("agentCode",agentCode);
		queryParams.put("matchId",matchId);
		// Count filter is merchant code, agent code, match id and the game number list, unlike the
		// match-only filter of poolSettlement.
		queryParams.put("gameNos",gameNos);

		Integer row = betTyNoclearingRecordMapper.queryNewAgentSettlementNum(queryParams);
		LOG.info("{0}:代理结算开始，查询需代理结算的单量{1}", param, row);

		// Batch math as elsewhere: 999 records gives 1 task at level 2, 3001 gives 4 tasks at
		// level 3.
		int m =(int) Math.ceil(row/1000.0);
		boolean flag =true;
		int level = 3;
		if (m>0){
			long start = System.currentTimeMillis();//记录开始时间
			if(m <=2){
				level = 2;
			}
			List<Future<Integer>> futures = new ArrayList<Future<Integer>>();
			for (int i=1; i<=m; i++){
				LOG.info("{0}:多线程注单代理结算开始，当前代理结算的线程{1}，代理结算的总线程数量{2}", param, i, m);
				Future<Integer> future = service.submit(new SettlementCallable(i,sVo, obj,method,level));
				futures.add(future);
			}

			try {
				boolean conFlag = true;
				while (conFlag){
					conFlag = false;
					for (Future f: futures){
						if(!f.isDone()){
							conFlag = true;
							break;
						}
						int  errorCount = (int)f.get();
						if(errorCount > 0){
							flag = false;
						}
						LOG.info("{0}:多线程注单代理结算完毕，多线程代理结算的执行结果:{1}，失败单量:{2}", param, flag,errorCount);
					}
				}
				LOG.info("{0}:多线程全部注单代理结算完毕，线程执行时间:{1}", param, (System.currentTimeMillis()-start));
			} catch (InterruptedException e) {
				flag =false;
				LOG.error(e);
			} catch (ExecutionException e) {
				flag = false;
				LOG.error(e);
			}catch (Exception e) {
				flag = false;
				LOG.error(e);
			}
		}

		// Agent runs stop after the status update; unlike the other pool methods, no balance flag
		// update follows.
		if (flag){
			ISiteSettlementMsgService siteSettlementMsgService = DubboTool.<ISiteSettlementMsgService>getService(ISiteSettlementMsgService.class);
			siteSettlementMsg.setStatus(SiteSettlementMsgStatusEnum.SUCCESS.getCode());
			boolean updateStatus = siteSettlementMsgService.updateStatus(sVo);
			LOG.info("{0}代理注单结算历史状态更新:{1}", param,updateStatus);
		}

    }


	/**
	 * 玩法结算
	 */
	@Override
	public void gamePlaySettlement(SiteSettlementMsgVo siteSettlementMsgVo) {
		// Direct game play settlement, calling settlementByGamePlay on the sport service.
		SportGameEnum sportGameEnum = EnumTool.enumOf(SportGameEnum.class, String.valueOf(siteSettlementMsgVo.getTyMatches().getType()));
		switch (sportGameEnum) {
		case FOOTBALL:
			tyZqLotService.settlementByGamePlay(siteSettlementMsgVo);
			break;
		case BASKETBALL:
			tyLmLotService.settlementByGamePlay(siteSettlementMsgVo);
			break;
		case TENNIS:
			tyWqLotService.settlementByGamePlay(siteSettlementMsgVo);
			break;
		case VOLLEYBALL:
			tyPqLotService.settlementByGamePlay(siteSettlementMsgVo);
			break;
		case BASEBALL:
			tyBqLotService.settlementByGamePlay(siteSettlementMsgVo);
			break;
		case OTHERBALL:
			tyQtLotService.settlementByGamePlay(siteSettlementMsgVo);
			break;
		case BADMINTON:
			tyYmLotService.settlementByGamePlay(siteSettlementMsgVo);
			break;
		case SNOOKER:
			tySkLotService.settlementByGamePlay(siteSettlementMsgVo);
			break;
		case PINGPONG:
			tyPpLotService.settlementByGamePlay(siteSettlementMsgVo);
			break;
		default:
			break;
		}
	}

	/**
	 * Pooled counterpart of gamePlaySettlement, dispatching to poolGamePlaySettlement.
	 */
	public void newGamePlaySettlement(SiteSettlementMsgVo siteSettlementMsgVo) {
		SportGameEnum sportGameEnum = EnumTool.enumOf(SportGameEnum.class, String.valueOf(siteSettlementMsgVo.getTyMatches().getType()));
		switch (sportGameEnum) {
			case FOOTBALL:
				poolGamePlaySettlement(siteSettlementMsgVo, tyZqLotService);
			break;
			case BASKETBALL:
				poolGamePlaySettlement(siteSettlementMsgVo,tyLmLotService);
			break;
			case TENNIS:
				poolGamePlaySettlement(siteSettlementMsgVo,tyWqLotService);
			break;
			case VOLLEYBALL:
				poolGamePlaySettlement(siteSettlementMsgVo,tyPqLotService);
			break;
			case BASEBALL:
				poolGamePlaySettlement(siteSettlementMsgVo,tyBqLotService);
			break;
			case OTHERBALL:
				poolGamePlaySettlement(siteSettlementMsgVo,tyQtLotService);
			break;
			case BADMINTON:
				poolGamePlaySettlement(siteSettlementMsgVo,tyYmLotService);
			break;
			case SNOOKER:
				poolGamePlaySettlement(siteSettlementMsgVo,tySkLotService);
			break;
			case PINGPONG:
				poolGamePlaySettlement(siteSettlementMsgVo,tyPpLotService);
			break;
			default:
			break;
		}
    }

    /**
     * Settles only the chosen game plays of a match within a bet time window, with task code 3 and
     * the same count, batch, poll and status steps as poolSettlement.
     */
    public void poolGamePlaySettlement(SiteSettlementMsgVo sVo,Object obj){
        int method = 3;
		String param = sVo.getLogParam();
		LOG.info("{0}:注单玩法结算开始",param);
		SiteSettlementMsg siteSettlementMsg = sVo.getResult();
		Map<String, Object> queryParams = new HashMap<String, Object>(2,1);
		int matchId = siteSettlementMsg.getMatchId();
		Date betStartTime  = siteSettlementMsg.getStartTime();
		Date betEndTime = siteSettlementMsg.getEndTime();
		// Game play ids come as one comma-separated string, e.g. "12,15" becomes {"12","15"}; a
		// null value throws here before any query.
		String [] gamePlayIds = siteSettlementMsg.getGamePlayId().split(",");
		String allGamePlay = siteSettlementMsg.getAllGamePlay();
		queryParams.put("matchId",matchId);
		queryParams.put("betStartTime",betStartTime);
		queryParams.put("betEndTime",betEndTime);
		queryParams.put("gamePlayIds",gamePlayIds);
		queryParams.put("allGamePlay",allGamePlay);
		// Count is filtered by match, the bet start and end times, the split game play ids and
		// allGamePlay.
		Integer row = betTyNoclearingRecordMapper.queryNewGameSettlementNum(queryParams);
		LOG.info("{0}:注单玩法结算开始，查询需玩法结算的单量{1}",param,row);

		int m =(int) Math.ceil(row/1000.0);
		boolean flag =true;
		int level = 3;
		// Zero matching records skips the pool and still leads to the SUCCESS update.
		if (m>0){
			long start = System.currentTimeMillis();//记录开始时间
			if(m <=2){
				level = 2;
			}
			List<Future<Integer>> futures = new ArrayList<Future<Integer>>();
			for (int i=1; i<=m; i++){
				LOG.info("{0}:多线程注单玩法结算开始，当前玩法结算的线程{1}，玩法结算的总线程数量{2}", param, i, m);
				Future<Integer> future = service.submit(new SettlementCallable(i,sVo, obj,method,level));
				futures.add(future);
			}

			try {
				boolean conFlag = true;
				while (conFlag){
					conFlag = false;
					for (Future f: futures){
						if(!f.isDone()){
							conFlag = true;
							break;
						}
						int  errorCount = (int)f.get();
						if(errorCount > 0){
							flag = false;
						}
						LOG.info("{0}:多线程注单玩法结算完毕，多线程玩法结算的执行结果:{1}，失败单量:{2}", param, flag,errorCount);
					}
				}
				LOG.info("{0}:多线程全部注单玩法结算完毕，线程执行时间:{1}", param, (System.currentTimeMillis()-start));
			} catch (InterruptedException e) {
				flag =false;
				LOG.error(e);
			} catch (ExecutionException e) {
				flag = false;
				LOG.error(e);
			}catch (Exception e) {
				flag = false;
				LOG.error(e);
			}
		}

		if (flag){
			ISiteSettlementMsgService siteSettlementMsgService = DubboTool.<ISiteSettlementMsgService>getService(ISiteSettlementMsgService.class);
			siteSettlementMsg.setStatus(SiteSettlementMsgStatusEnum.SUCCESS.getCode());
			boolean updateStatus = siteSettlementMsgService.updateStatus(sVo);
			LOG.info("{0}:注单玩法结算历史状态更新:{1}", param,updateStatus);
			if(updateStatus){
				// Game play runs use updateIsBalanceByGamePlaySettlement instead of
				// updateIsBalance, still only after a true status update.
				boolean bool = siteSettlementMsgService.updateIsBalanceByGamePlaySettlement(sVo);
				LOG.info("{0}:玩法结算赛事结算状态更新:{1}",param,bool);
			}

		}

    }

	/**
	 * 玩法重结
	 */
	@Override
	public void gamePlayRebalance(SiteSettlementMsgVo siteSettlementMsgVo) {
		// Direct game play rebalance, calling reSettlementByGamePlay on the sport service.
		SportGameEnum sportGameEnum = EnumTool.enumOf(SportGameEnum.class, String.valueOf(siteSettlementMsgVo.getTyMatches().getType()));
		switch (sportGameEnum) {
		case FOOTBALL:
			tyZqLotService.reSettlementByGamePlay(siteSettlementMsgVo);
			break;
		case BASKETBALL:
			tyLmLotService.reSettlementByGamePlay(siteSettlementMsgVo);
			break;
		case TENNIS:
			tyWqLotService.reSettlementByGamePlay(siteSettlementMsgVo);
			break;
		case VOLLEYBALL:
			tyPqLotService.reSettlementByGamePlay(siteSettlementMsgVo);
			break;
		case BASEBALL:
			tyBqLotService.reSettlementByGamePlay(siteSettlementMsgVo);
			break;
		case OTHERBALL:
			tyQtLotService.reSettlementByGamePlay(siteSettlementMsgVo);
			break;
		case BADMINTON:
			tyYmLotService.reSettlementByGamePlay(siteSettlementMsgVo);
			break;
		case SNOOKER:
			tySkLotService.reSettlementByGamePlay(siteSettlementMsgVo);
			break;
		case PINGPONG:
			tyPpLotService.reSettlementByGamePlay(siteSettlementMsgVo);
			break;
		default:
			break;
		}
	}

	/**
	 * Pooled counterpart of gamePlayRebalance, dispatching to poolGamePlayRebalance.
	 */
	public void newGamePlayRebalance(SiteSettlementMsgVo siteSettlementMsgVo) {
		SportGameEnum sportGameEnum = EnumTool.enumOf(SportGameEnum.class, String.valueOf(siteSettlementMsgVo.getTyMatches().getType()));
		switch (sportGameEnum) {
			case FOOTBALL:
				poolGamePlayRebalance(siteSettlementMsgVo, tyZqLotService);
			break;
			case BASKETBALL:
				poolGamePlayRebalance(siteSettlementMsgVo,tyLmLotService);
			break;
			case TENNIS:
				poolGamePlayRebalance(siteSettlementMsgVo,tyWqLotService);
			break;
			case VOLLEYBALL:
				poolGamePlayRebalance(siteSettlementMsgVo,tyPqLotService);
			break;
			case BASEBALL:
				poolGamePlayRebalance(siteSettlementMsgVo,tyBqLotService);
			break;
			case OTHERBALL:
				poolGamePlayRebalance(siteSettlementMsgVo,tyQtLotService);
			break;
			case BADMINTON:
				poolGamePlayRebalance(siteSettlementMsgVo,tyYmLotService);
				break;
			case SNOOKER:
				poolGamePlayRebalance(siteSettlementMsgVo,tySkLotService);
			break;
			case PINGPONG:
				poolGamePlayRebalance(siteSettlementMsgVo,tyPpLotService);
			break;
			default:
			break;
		}
    }

    /**
     * Uses the same filters as poolGamePlaySettlement, but counts with queryNewGameResettlementNum
     * and tags the tasks with code 4.
     */
    public void poolGamePlayRebalance(SiteSettlementMsgVo sVo, Object obj){
        int method = 4;
		String param = sVo.getLogParam();
		LOG.info("{0}:注单玩法重结开始",param);
		SiteSettlementMsg siteSettlementMsg = sVo.getResult();
		Map<String, Object> queryParams = new HashMap<String, Object>(2,1);
		int matchId = siteSettlementMsg.getMatchId();
		Date betStartTime  = siteSettlementMsg.getStartTime();
		Date betEndTime = siteSettlementMsg.getEndTime();
		// Same comma split as the game play settlement path; the resulting array is put into the
		// query map as-is.
		String [] gamePlayIds = siteSettlementMsg.getGamePlayId().split(",");
		String allGamePlay = siteSettlementMsg.getAllGamePlay();
		queryParams.put("matchId",matchId);
		queryParams.put("betStartTime",betStartTime);
		queryParams.put("betEndTime",betEndTime);
		queryParams.put("gamePlayIds",gamePlayIds);
		queryParams.put("allGamePlay",allGamePlay);
		Integer row = betTyNoclearingRecordMapper.queryNewGameResettlementNum(queryParams);
		LOG.info("{0}:注单玩法重结开始，查询需玩法重结的单量{1}",param,row);

		int m =(int) Math.ceil(row/1000.0);
		boolean flag =true;
		int level = 3;
		if (m>0){
			long start = System.currentTimeMillis();//记录开始时间
			if(m <=2){
				level = 2;
			}
			List<Future<Integer>> futures = new ArrayList<Future<Integer>>();
			for (int i=1; i<=m; i++){
				LOG.info("{0}:多线程注单玩法重结开始，当前玩法重结的线程{1}，玩法重结的总线程数量{2}", param, i, m);
				Future<Integer> future = service.submit(new SettlementCallable(i,sVo, obj,method,level));
				futures.add(future);
			}

			try {
				boolean conFlag = true;
				while (conFlag){
					conFlag = false;
					for (Future f: futures){
						if(!f.isDone()){
							conFlag = true;
							break;
						}
						// Any positive error count or thrown exception leaves flag false, so
						// neither update below runs.
						int  errorCount = (int)f.get();
						if(errorCount > 0){
							flag = false;
						}
						LOG.info("{0}:多线程注单玩法重结完毕，多线程玩法重结的执行结果:{1}，失败单量:{2}", param, flag,errorCount);
					}
				}
				LOG.info("{0}:多线程全部注单玩法重结完毕，线程执行时间:{1}", param, (System.currentTimeMillis()-start));
			} catch (InterruptedException e) {
				flag =false;
				LOG.error(e);
			} catch (ExecutionException e) {
				flag = false;
				LOG.error(e);
			}catch (Exception e) {
				flag = false;
				LOG.error(e);
			}
		}

		if (flag){
			ISiteSettlementMsgService siteSettlementMsgService = DubboTool.<ISiteSettlementMsgService>getService(ISiteSettlementMsgService.class);
			siteSettlementMsg.setStatus(SiteSettlementMsgStatusEnum.SUCCESS.getCode());
			boolean updateStatus = siteSettlementMsgService.updateStatus(sVo);
			LOG.info("{0}:注单玩法重结历史状态更新:{1}", param,updateStatus);
			if(updateStatus){
				// Same game play balance update as poolGamePlaySettlement, run only after a true
				// status update.
				boolean bool = siteSettlementMsgService.updateIsBalanceByGamePlaySettlement(sVo);
				LOG.info("{0}:玩法重结赛事结算状态更新:{1}",param,bool);
			}

		}

    }

	/**
	 * Picks the sport from the bet's own type rather than from the match, and calls the service
	 * directly with no pool or status update here.
	 */
	public void singleBetSettlement(SingleBetSettlementVo singleBetSettlementVo) {
		SportGameEnum sportGameEnum = EnumTool.enumOf(SportGameEnum.class, String.valueOf(singleBetSettlementVo.getBet().getType()));
		switch (sportGameEnum) {
			case FOOTBALL:
				tyZqLotService.singleBetSettlement(singleBetSettlementVo);
				break;
			case BASKETBALL:
				tyLmLotService.singleBetSettlement(singleBetSettlementVo);
				break;
			case TENNIS:
				tyWqLotService.singleBetSettlement(singleBetSettlementVo);
				break;
			case VOLLEYBALL:
				tyPqLotService.singleBetSettlement(singleBetSettlementVo);
				break;
			case BASEBALL:
				tyBqLotService.singleBetSettlement(singleBetSettlementVo);
				break;
			case OTHERBALL:
				tyQtLotService.singleBetSettlement(singleBetSettlementVo);
				break;
			case BADMINTON:
				tyYmLotService.singleBetSettlement(singleBetSettlementVo);
				break;
			case SNOOKER:
				tySkLotService.singleBetSettlement(singleBetSettlementVo);
				break;
			case PINGPONG:
				tyPpLotService.singleBetSettlement(singleBetSettlementVo);
				break;
			default:
				break;
		}
	}

	/**
	 * Single-bet rebalance with the same bet-type lookup; unknown types fall to default and do
	 * nothing.
	 */
	public void singleBetRebalance(SingleBetSettlementVo singleBetSettlementVo) {
		SportGameEnum sportGameEnum = EnumTool.enumOf(SportGameEnum.class, String.valueOf(singleBetSettlementVo.getBet().getType()));
		switch (sportGameEnum) {
			case FOOTBALL:
				tyZqLotService.singleBetRebalance(singleBetSettlementVo);
				break;
			case BASKETBALL:
				tyLmLotService.singleBetRebalance(singleBetSettlementVo);
				break;
			case TENNIS:
				tyWqLotService.singleBetRebalance(singleBetSettlementVo);
				break;
			case VOLLEYBALL:
				tyPqLotService.singleBetRebalance(singleBetSettlementVo);
				break;
			case BASEBALL:
				tyBqLotService.singleBetRebalance(singleBetSettlementVo);
				break;
			case OTHERBALL:
				tyQtLotService.singleBetRebalance(singleBetSettlementVo);
				break;
			case BADMINTON:
				tyYmLotService.singleBetRebalance(singleBetSettlementVo);
				break;
			case SNOOKER:
				tySkLotService.singleBetRebalance(singleBetSettlementVo);
				break;
			case PINGPONG:
				tyPpLotService.singleBetRebalance(singleBetSettlementVo);
				break;
			default:
				break;
		}
	}
}
