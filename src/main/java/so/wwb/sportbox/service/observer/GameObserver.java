/*
 * Receives gather API responses and queues each non-empty result payload as a JSON string, while
 * background workers drain the queue into TyDaqService.dataAcquisition. The constructor starts
 * three Task loops on a six-thread pool, so onMessage only enqueues and does no parsing or storage
 * itself. Before handing data on, each worker calls removeTimeOut, which drops payloads older than
 * a window read from system parameters. virtualContext installs a system-level SportContextParam
 * so that downstream services see a site, a user and an operator.
 */
package so.wwb.sportbox.service.observer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;

import org.soul.commons.data.json.JsonTool;
import org.soul.commons.init.context.Operator;
import org.soul.commons.lang.DateTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.soul.commons.net.IpTool;
import org.soul.gather.api.tool.MessageObserver;
import org.soul.gather.model.param.api.ApiResponse;
import org.soul.model.sys.po.SysParam;
import org.springframework.beans.factory.annotation.Autowired;

import so.wwb.sportbox.context.SportCommonContext;
import so.wwb.sportbox.context.SportContextParam;
import so.wwb.sportbox.model.BossParamEnum;
import so.wwb.sportbox.model.ParamTool;
import so.wwb.sportbox.model.SubSysCodeEnum;
import so.wwb.sportbox.model.enums.sys.DomainTypeEnum;
import so.wwb.sportbox.service.manager.daq.TyDaqService;

/**
 * Queues gather API responses. Worker tasks take JSON strings from the queue and pass only fresh
 * ones to TyDaqService.
 */
public class GameObserver extends MessageObserver {
	private int queueSize = 10;// 队列大小
	private Log log = LogFactory.getLog(this.getClass());

	/**
	 * Shared by onMessage, which produces, and the Task workers, which consume. It is created
	 * without a capacity, so offer succeeds until Integer.MAX_VALUE entries are waiting.
	 */
	private LinkedBlockingDeque<String> queue = new LinkedBlockingDeque<String>();

	/**
	 * The pool has six threads, but the constructor submits only three never-ending Task loops.
	 */
	private ExecutorService executor = Executors.newFixedThreadPool(6);

	@Autowired
	private TyDaqService tyDaqService;

	private int seq = 0;
	private int pseq = 0;

	/**
	 * Starting the workers here means the queue is drained from the moment the observer is built.
	 */
	GameObserver() {
		for (int i = 0; i < 3; i++) {
			executor.execute(new Task());
		}
		virtualContext();
	}

	public void onMessage(ApiResponse response) {
		if (response.getParams().containsKey("requestTime")) {
			long startTime = (Long) response.getParams().get("requestTime");
		}
		switch (response.getStatus()) {
		case "0000":
			if (response.getResults() == null) {
				return;
			}
			Map<String, Object> results = response.getResults();
			Iterator<String> keys = results.keySet().iterator();
			String key = "";
			// 处理返回数据
			while (keys.hasNext()) {
				key = keys.next();
				try {
					// A result whose text is "{}" ends the whole method, so keys after it in this
					// response are not queued. A null result throws here and is caught below,
					// which skips only that key.
					if (!"{}".equals(results.get(key).toString())) {
						seq++;
						queue.offer(results.get(key).toString());
					} else {

						log.error("返回data：为{}, type:" + response.getType());
						return;
					}
				} catch (Exception e) {
					log.error(e, "采集数据异常");
				}

			}
			break;
		case "100":
		case "105":
			log.error("错误信息:{0},参数:{1}", response.getDesc(), JsonTool.toJson(response.getParams()));
			break;
		default:
			log.error("信息:{0}", response.getDesc());
			break;
		}
	}

	/**
	 * Each Task loops forever. take() blocks while the queue is empty, and any exception is logged
	 * so that the worker keeps running.
	 */
	private class Task implements Runnable {

		/**
		 * Runs on the thread that constructs the Task, before the Task is submitted to the
		 * executor.
		 */
		Task() {
			virtualContext();
		}

		@Override
		public void run() {
			while (true) {
				try {
					String data = queue.take();
					if (removeTimeOut(data)) {
						tyDaqService.dataAcquisition(data);
					}
				} catch (Exception e) {
					log.error(e, "解析异常");
				}
			}
		}
	}

	/**
	 * Returns true when the payload should be processed. Returns false when it is not JSON, parses
	 * to null, or is older than the allowed window.
	 */
	private boolean removeTimeOut(String data) {
		JSONObject jsobj = null;

		try {
			jsobj = JSON.parseObject(data);
		} catch (Exception e) {
			log.error("体育-接受推送数据错误 非JSON格式!");
			return false;
		}

		if (jsobj == null) {
			return false;
		}

		String type = jsobj.getString("type");
		// Types ending in _pm skip the age check and are always accepted. A missing type field
		// makes matches throw, and the worker's catch logs it.
		if (type.matches(".*_pm")) {
			return true;
		}

		String startTime =

				jsobj.getString("startTime");
		long collectTime = DateTool.parseDate(startTime, new String[]{"yyyy-MM-dd HH:mm:ss"}).getTime();
		long acceptTime = System.currentTimeMillis();// 接收时间

		// Example: a startTime of 12:00:00 and arrival at 12:00:45 give a delayTime of 45000 ms.
		long delayTime = acceptTime - collectTime;

		SysParam sysParam = null;

		// Result payloads use the result validity window; all other types use the odds window.
		if (type.matches(".*game_result")) {
			sysParam = ParamTool.getSysParam(BossParamEnum.GATHER_RESULT_VALID_TIME);
		} else {
			sysParam = ParamTool.getSysParam(BossParamEnum.GATHER_ODDS_VALID_TIME);
		}
		// Without the parameter, the payload is kept rather than dropped.
		if (sysParam == null) {
			log.error("获取采集赔率/赛果超时设定为空,请查找原因.");
			return true;
		}
		// 根据配置的超时时间丢弃
		Integer validTime = Integer.valueOf(sysParam.getParamValue());
		// validTime is in seconds, and 0 disables the check. With validTime 30, the 45000 ms
		// example exceeds 30000 and is dropped. Because of Math.abs, payloads stamped more than 30
		// s in the future are dropped too. A non-numeric value makes Integer.valueOf throw, and
		// the worker logs it.
		if (null != validTime && !validTime.equals(0) && Math.abs(delayTime) > validTime * 1000) {
			log.error("\r\n体育解析 数据超时 超时时间为 " + delayTime / 1000 + " 秒," + "超时时间设置值为 " + validTime + " 秒 " + "\r\n采集器时间:\t"
					+ startTime + "\r\n系统时间:\t" + DateTool.formatDate(new Date(acceptTime),
					"yyyy-MM-dd HH:mm:ss"));
			return false;
		}
		return true;
	}

	/**
	 * 虚拟默认上下文
	 */
	private void virtualContext() {
		// Builds a system-level context: site and user ids 0, codes "SYS", the JVM default time
		// zone, the manager domain type and the BOSS subsystem. It then installs the context with
		// SportCommonContext.set.
		SportContextParam contextParam = new SportContextParam();
		contextParam.setUserIp("127.0.0.1");
		contextParam.setSiteId(0);
		contextParam.setSiteUserId(0);
		contextParam.setSiteParentId(0);
		contextParam.setTimeZone(TimeZone.getDefault());
		contextParam.setSiteTimeZone(TimeZone.getDefault());
		contextParam.setSiteCode("SYS");
		contextParam.setSiteUserCode("SYS");
		contextParam.setSiteUserOwnerCode("SYS");
		contextParam.setDomainUserId(0);
		contextParam.setDomainUserCode("SYS");
		contextParam.setDomainSubsysCode("SYS");
		contextParam.setDomainType(DomainTypeEnum.MANAGER.getCode());
		contextParam.setDomainTypeEnum(DomainTypeEnum.MANAGER);
		contextParam.setSubSysCodeEnum(SubSysCodeEnum.BOSS);

		// The operator IP is the loopback address in the long form produced by IpTool.
		Operator operator = new Operator();
		operator.setOperateIp(IpTool.ipv4StringToLong(contextParam.getUserIp()));
		operator.setOperator("SYS");
		operator.setOperatorId(0);
		contextParam.setOperator(operator);
		contextParam.setDomain("sys.com");
		contextParam.setDomainUserName("SYS");
		contextParam.setSiteSubsysCode(SubSysCodeEnum.BOSS.getCode());
		SportCommonContext.set(contextParam);
	}
}
