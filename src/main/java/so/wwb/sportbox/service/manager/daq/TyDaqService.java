/*
 * Receives pushed sport feed messages as JSON text and routes them by their "type" field. Most
 * non-result messages first refresh the per-sport match counts in GeTyDataCache.matSum and then go
 * to their sport's Daq service. Result messages for nine sports run under a per-key guard in
 * lockLottery, where the Daq service's matRes turns them into TyResult lists. A cached
 * TyBaseSetting flag then sends those results either to BetSettlementService as auto-settlement
 * messages or straight to the sport's Res service. Champion fixtures, announcements, system
 * maintenance times and "_pm" messages each go to their own service.
 */
package so.wwb.sportbox.service.manager.daq;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import org.soul.commons.lang.string.StringTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

import so.dw.sportbox.cache.model.hg.data.MaintenanceEnvelope;
import so.wwb.sportbox.iservice.manager.daq.ITyDaqService;
import so.wwb.sportbox.model.CacheBase;
import so.wwb.sportbox.model.exception.FacadeException;
import so.wwb.sportbox.model.exception.ServiceException;
import so.wwb.sportbox.model.manager.game.po.TyBaseSetting;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.merchant.cache.GeTyDataCache;
import so.wwb.sportbox.model.utils.LockUtil;
import so.wwb.sportbox.service.manager.announcement.AnnouncementService;
import so.wwb.sportbox.service.manager.controlDisk.BetSettlementService;
import so.wwb.sportbox.service.manager.daq.game.TyBqDaqService;
import so.wwb.sportbox.service.manager.daq.game.TyBqResService;
import so.wwb.sportbox.service.manager.daq.game.TyGjDaqService;
import so.wwb.sportbox.service.manager.daq.game.TyLmDaqService;
import so.wwb.sportbox.service.manager.daq.game.TyLmResService;
import so.wwb.sportbox.service.manager.daq.game.TyPpDaqService;
import so.wwb.sportbox.service.manager.daq.game.TyPpResService;
import so.wwb.sportbox.service.manager.daq.game.TyPqDaqService;
import so.wwb.sportbox.service.manager.daq.game.TyPqResService;
import so.wwb.sportbox.service.manager.daq.game.TyQtDaqService;
import so.wwb.sportbox.service.manager.daq.game.TyQtResService;
import so.wwb.sportbox.service.manager.daq.game.TySkDaqService;
import so.wwb.sportbox.service.manager.daq.game.TySkResService;
import so.wwb.sportbox.service.manager.daq.game.TyWqDaqService;
import so.wwb.sportbox.service.manager.daq.game.TyWqResService;
import so.wwb.sportbox.service.manager.daq.game.TyYmDaqService;
import so.wwb.sportbox.service.manager.daq.game.TyYmResService;
import so.wwb.sportbox.service.manager.daq.game.TyZqDaqService;
import so.wwb.sportbox.service.manager.daq.game.TyZqResService;
import so.wwb.sportbox.service.manager.match.PlayMaintenanceService;
import so.wwb.sportbox.service.manager.sys.SysMaintainService;

public class TyDaqService implements ITyDaqService {

    private Log log = LogFactory.getLog(TyDaqService.class);

    /**
     * The *ResService fields apply results through setResults, and the *DaqService fields parse
     * payloads through matRes and dataAcquisition. Each of the nine sport handlers below pairs one
     * of each, and tyGjDaqService alone takes champion fixtures.
     */
    @Autowired
    private TyPqResService tyPqResService;
    @Autowired
    private TyWqDaqService tyWqDaqService;
    @Autowired
    private TyBqDaqService tyBqDaqService;
    @Autowired
    private TyGjDaqService tyGjDaqService;
    @Autowired
    private TyPqDaqService tyPqDaqService;
    @Autowired
    private TyZqDaqService tyZqDaqService;
    @Autowired
    private TyQtDaqService tyQtDaqService;
    @Autowired
    private TyBqResService tyBqResService;
    @Autowired
    private TyLmDaqService tyLmDaqService;
    @Autowired
    private TyWqResService tyWqResService;
    @Autowired
    private TyQtResService tyQtResService;
    @Autowired
    private TyLmResService tyLmResService;
    @Autowired
    private TyZqResService tyZqResService;
    @Autowired
    private TyYmDaqService tyYmDaqService;
    @Autowired
    private TyYmResService tyYmResService;
    @Autowired
    private TySkDaqService tySkDaqService;
    @Autowired
    private TySkResService tySkResService;
    @Autowired
    private TyPpDaqService tyPpDaqService;
    @Autowired
    private TyPpResService tyPpResService;

    /**
     * These take the non-sport message types and the auto-settlement path.
     */
    @Autowired
    private AnnouncementService announcementService;

    @Autowired
    private BetSettlementService betSettlementService;
    @Autowired
    private SysMaintainService sysMaintainService;
    @Autowired
    private PlayMaintenanceService playMaintenanceService;

    /**
     * Entry point for raw pushed text. The text is parsed once here and the JSONObject is passed
     * down, so a payload that cannot be parsed is logged and dropped before any service sees it.
     */
    @Override
    public void dataAcquisition(String data) throws FacadeException, ServiceException, JSONException, ParseException {
        JSONObject jsobj = null;
        try {
            // Any parse failure, including text that is not a JSON object, lands in the catch; the
            // message is dropped after one log line and no exception reaches the caller.
            jsobj = (JSONObject) JSON.parseObject(data);
        } catch (Exception e) {
            log.error("体育-接受推送数据错误 非JSON格式!");
            return;
        }
        if (jsobj == null)
            return;
        // type decides everything below; a missing type skips both the count refresh and the
        // dispatch, so the message has no effect.
        String type = jsobj.getString("type");
        // Only messages that are not results, champion data, announcements, maintenance times or
        // "_pm" messages refresh the match counts. For example "football_today" passes this test
        // and then also reaches the football handler below, while "football_game_result" and
        // "football_pm" skip the refresh.
        if (type != null && !type.matches(".*game_result.*") && !type.matches(".*_champion_game.*") && !"hg_announcement".equals(type)
                && !type.matches(".*_champion_result.*") && !"sys_maintainTime".equals(type)
                && !type.matches(".*_pm")) {
            dataAcquisition(jsobj);
        }
        if (StringTool.isNotEmpty(type)) {
            // Branch order matters: the champion checks come first, so "football_champion_game"
            // reaches tyGjDaqService instead of the football handler, and champion results stop
            // here. The sport branches exclude "_pm", so "football_pm" falls through to the
            // maintenance branch at the end.
            if (type.matches(".*_champion_game*")) {
                tyGjDaqService.dataAcquisition(jsobj);
            } else if (type.matches(".*_champion_result*")) {
                // champion results are not processed here
            } else if (type.matches("football.*") && !type.matches(".*_pm")) {
                ftDataAcquisition(jsobj);
            } else if (type.matches("basketball.*") && !type.matches(".*_pm")) {
                bkDataAcquisition(jsobj);
            } else if (type.matches("tennis.*") && !type.matches(".*_pm")) {
                tsDataAcquisition(jsobj);
            } else if (type.matches("volleyball.*") && !type.matches(".*_pm")) {
                pqDataAcquisition(jsobj);
            } else if (type.matches("baseball.*") && !type.matches(".*_pm")) {
                bqDataAcquisition(jsobj);
            } else if (type.matches("other.*") && !type.matches(".*_pm")) {
                qtDataAcquisition(jsobj);
            } else if (type.matches("badminton.*") && !type.matches(".*_pm")) {
                ymDataAcquisition(jsobj);
            } else if (type.matches("snooker.*") && !type.matches(".*_pm")) {
                skDataAcquisition(jsobj);
            } else if (type.matches("tabletennis.*") && !type.matches(".*_pm")) {
                ppDataAcquisition(jsobj);
            } else if ("hg_announcement".equals(type)) {
                ggDataAcquisition(jsobj);
            } else if ("sys_maintainTime".equals(type)) {
                sysMaintainTime(jsobj);
            } else if (type.matches(".*_pm")) {
                // Any remaining type ending in "_pm" lands here, whatever sport prefix it carries.
                maintenance(jsobj);
            }
        }
    }

    /**
     * 足球数据 采集
     */
    private void ftDataAcquisition(JSONObject jso) throws FacadeException, ServiceException, JSONException, ParseException {
        String type = jso.getString("type");
        String page = jso.getString("page");
        // The key joins the result type with the page field, so different pages can be processed
        // at the same time but the same page cannot run twice at once. Page "2" gives
        // "football_game_result2", and a missing page gives "football_game_resultnull".
        String key = "football_game_result" + page;
        if ("football_game_result".equals(type)) {
            // If the key is already held, lockLottery returns without running this block, so a
            // repeat of a page pushed while the first is still running is dropped, not queued.
            lockLottery(key,()->{
                // A result message without a data field is logged and ignored; lockLottery's
                // finally still releases the key.
                if (jso.get("data") == null) {
                    log.error("采集足球数据:data is null ,type:{0}", type);
                    return;
                }
                JSONArray jsa = jso.getJSONArray("data");
                // matRes turns the raw array into TyResult rows; a null or empty list means there
                // is nothing to settle, so neither settlement path is touched.
                List<TyResult> res = tyZqDaqService.matRes(jsa);
                if (res == null || res.isEmpty()) {
                    return;
                }
                // The cached setting under key "30" chooses the path. With auto settlement on, the
                // results go to BetSettlementService as messages. Otherwise tyZqResService applies
                // them to bets right here, on this thread and still under the lock.
                TyBaseSetting set = CacheBase.getTyBaseSetting().get("30");
                if (set.getIsAutoSettlement()) {
                    betSettlementService.genAutoSettlementMsg(res);
                } else {
                    tyZqResService.setResults(res);
                }
            });
        } else if ("football_champion_result".equals(type)) {

        } else {
            // Football types other than the result type and the champion-result type go to
            // tyZqDaqService unchanged; the champion-result type does nothing.
            tyZqDaqService.dataAcquisition(jso);
        }
    }

    /**
     * Same flow as football, using the basketball Daq and Res services and setting key "31". Its
     * lock keys start with "basketball_game_result", so it never blocks another sport.
     */
    private void bkDataAcquisition(JSONObject jso) throws FacadeException, ServiceException, JSONException, ParseException {
        String type = jso.getString("type");
        String page = jso.getString("page");
        String key = "basketball_game_result" + page;
        if ("basketball_game_result".equals(type)) {
            lockLottery(key,()->{
                if (jso.get("data") == null) {
                    log.error("采集篮球数据:data is null ,type:{0}", type);
                    return;
                }
                JSONArray jsa = jso.getJSONArray("data");
                List<TyResult> res = tyLmDaqService.matRes(jsa);
                if (res == null || res.isEmpty()) {
                    return;
                }
                TyBaseSetting set = CacheBase.getTyBaseSetting().get("31");
                if (set.getIsAutoSettlement()) {
                    betSettlementService.genAutoSettlementMsg(res);
                } else {
                    tyLmResService.setResults(res);
                }
            });
        } else if ("basketball_champion_result".equals(type)) {

        } else {
            tyLmDaqService.dataAcquisition(jso);
        }
    }

    /**
     * Tennis version of the same flow: tyWqDaqService parses, tyWqResService applies, and the
     * setting comes from key "32".
     */
    private void tsDataAcquisition(JSONObject jso) throws FacadeException, ServiceException, JSONException, ParseException {
        String type = jso.getString("type");
        String page = jso.getString("page");
        String key = "tennis_game_result" + page;
        if ("tennis_game_result".equals(type)) {
            lockLottery(key,()->{
                if (jso.get("data") == null) {
                    log.error("采集网球数据:data is null ,type:{0}", type);
                    return;
                }
                JSONArray jsa = jso.getJSONArray("data");
                List<TyResult> res = tyWqDaqService.matRes(jsa);
                if (res == null || res.isEmpty()) {
                    return;
                }
                TyBaseSetting set = CacheBase.getTyBaseSetting().get("32");
                if (set.getIsAutoSettlement()) {
                    betSettlementService.genAutoSettlementMsg(res);
                } else {
                    tyWqResService.setResults(res);
                }
            });
        } else if ("tennis_champion_result".equals(type)) {

        } else {
            tyWqDaqService.dataAcquisition(jso);
        }
    }

    /**
     * Volleyball handler. Results are parsed by tyPqDaqService and applied by tyPqResService
     * unless the setting under key "33" turns on auto settlement.
     */
    private void pqDataAcquisition(JSONObject jso) throws FacadeException, ServiceException, JSONException, ParseException {
        String type = jso.getString("type");
        String page = jso.getString("page");
        String key = "volleyball_game_result" + page;
        if ("volleyball_game_result".equals(type)) {
            lockLottery(key,()->{
                if (jso.get("data") == null) {
                    log.error("采集排球数据:data is null ,type:{0}", type);
                    return;
                }
                JSONArray jsa = jso.getJSONArray("data");
                List<TyResult> res = tyPqDaqService.matRes(jsa);
                if (res == null || res.isEmpty()) {
                    return;
                }
                TyBaseSetting set = CacheBase.getTyBaseSetting().get("33");
                if (set.getIsAutoSettlement()) {
                    betSettlementService.genAutoSettlementMsg(res);
                } else {
                    tyPqResService.setResults(res);
                }
            });
        } else if ("volleyball_champion_result".equals(type)) {

        } else {
            tyPqDaqService.dataAcquisition(jso);
        }
    }


    /**
     * Baseball handler, with the same guard and branch; it uses setting key "34" and the tyBq
     * services.
     */
    private void bqDataAcquisition(JSONObject jso) throws FacadeException, ServiceException, JSONException, ParseException {
        String type = jso.getString("type");
        String page = jso.getString("page");
        String key = "baseball_game_result" + page;
        if ("baseball_game_result".equals(type)) {
            lockLottery(key,()->{
                if (jso.get("data") == null) {
                    log.error("采集棒球数据:data is null ,type:{0}", type);
                    return;
                }
                JSONArray jsa = jso.getJSONArray("data");
                List<TyResult> res = tyBqDaqService.matRes(jsa);
                if (res == null || res.isEmpty()) {
                    return;
                }
                TyBaseSetting set = CacheBase.getTyBaseSetting().get("34");
                if (set.getIsAutoSettlement()) {
                    betSettlementService.genAutoSettlementMsg(res);
                } else {
                    tyBqResService.setResults(res);
                }
            });
        } else if ("baseball_champion_result".equals(type)) {

        } else {
            tyBqDaqService.dataAcquisition(jso);
        }
    }

    /**
     * Handler for the "other" category, using the tyQt services and setting key "35".
     */
    private void qtDataAcquisition(JSONObject jso) throws FacadeException, ServiceException, JSONException, ParseException {
        String type = jso.getString("type");
        String page = jso.getString("page");
        String key = "other_game_result" + page;
        if ("other_game_result".equals(type)) {
            lockLottery(key,()->{
                if (jso.get("data") == null) {
                    log.error("采集其它数据:data is null ,type:{0}", type);
                    return;
                }
                JSONArray jsa = jso.getJSONArray("data");
                List<TyResult> res = tyQtDaqService.matRes(jsa);
                if (res == null || res.isEmpty()) {
                    return;
                }
                TyBaseSetting set = CacheBase.getTyBaseSetting().get("35");
                if (set.getIsAutoSettlement()) {
                    betSettlementService.genAutoSettlementMsg(res);
                } else {
                    tyQtResService.setResults(res);
                }
            });
        } else if ("other_champion_result".equals(type)) {

        } else {
            tyQtDaqService.dataAcquisition(jso);
        }
    }

    /**
     * Badminton handler, using the tyYm services and setting key "36"; its non-result types go to
     * tyYmDaqService.
     */
    private void ymDataAcquisition(JSONObject jso) throws FacadeException, ServiceException, JSONException, ParseException {
        String type = jso.getString("type");
        String page = jso.getString("page");
        String key = "badminton_game_result" + page;
        if ("badminton_game_result".equals(type)) {
            lockLottery(key,()->{
                if (jso.get("data") == null) {
                    log.error("采集羽毛球数据:data is null ,type:{0}", type);
                    return;
                }
                JSONArray jsa = jso.getJSONArray("data");
                List<TyResult> res = tyYmDaqService.matRes(jsa);
                if (res == null || res.isEmpty()) {
                    return;
                }
                TyBaseSetting set = CacheBase.getTyBaseSetting().get("36");
                if (set.getIsAutoSettlement()) {
                    betSettlementService.genAutoSettlementMsg(res);
                } else {
                    tyYmResService.setResults(res);
                }
            });
        } else if ("badminton_champion_result".equals(type)) {

        } else {
            tyYmDaqService.dataAcquisition(jso);
        }
    }

    /**
     * Snooker handler, using the tySk services and setting key "37".
     */
    private void skDataAcquisition(JSONObject jso) throws FacadeException, ServiceException, JSONException, ParseException {
        String type = jso.getString("type");
        String page = jso.getString("page");
        String key = "snooker_game_result" + page;
        if ("snooker_game_result".equals(type)) {
            lockLottery(key,()->{
                if (jso.get("data") == null) {
                    log.error("采集台球数据:data is null ,type:{0}", type);
                    return;
                }
                JSONArray jsa = jso.getJSONArray("data");
                List<TyResult> res = tySkDaqService.matRes(jsa);
                if (res == null || res.isEmpty()) {
                    return;
                }
                TyBaseSetting set = CacheBase.getTyBaseSetting().get("37");
                if (set.getIsAutoSettlement()) {
                    betSettlementService.genAutoSettlementMsg(res);
                } else {
                    tySkResService.setResults(res);
                }
            });
        } else if ("snooker_champion_result".equals(type)) {

        } else {
            tySkDaqService.dataAcquisition(jso);
        }
    }

    /**
     * Table tennis handler, using the tyPp services and setting key "38"; it is the last of the
     * nine sport handlers.
     */
    private void ppDataAcquisition(JSONObject jso) throws FacadeException, ServiceException, JSONException, ParseException {
        String type = jso.getString("type");
        String page = jso.getString("page");
        String key = "tabletennis_game_result" + page;
        if ("tabletennis_game_result".equals(type)) {
            lockLottery(key,()->{
                if (jso.get("data") == null) {
                    log.error("采集乒乓球数据:data is null ,type:{0}", type);
                    return;
                }
                JSONArray jsa = jso.getJSONArray("data");
                List<TyResult> res = tyPpDaqService.matRes(jsa);
                if (res == null || res.isEmpty()) {
                    return;
                }
                TyBaseSetting set = CacheBase.getTyBaseSetting().get("38");
                if (set.getIsAutoSettlement()) {
                    betSettlementService.genAutoSettlementMsg(res);
                } else {
                    tyPpResService.setResults(res);
                }
            });
        } else if ("tabletennis_champion_result".equals(type)) {

        } else {
            tyPpDaqService.dataAcquisition(jso);
        }
    }

    /**
     * The whole announcement message, type included, is handed to the announcement service.
     */
    private void ggDataAcquisition(JSONObject jsonObject) {
        announcementService.HGAnnouncement(jsonObject);
    }

    private void sysMaintainTime(JSONObject jsonObject) {
        // fastjson binds only the data field to a MaintenanceEnvelope before the maintenance
        // service sees it.
        sysMaintainService.sysMaintainTime(jsonObject.getObject("data", MaintenanceEnvelope.class));
    }

    private void maintenance(JSONObject jsonObject) {
        // The whole "_pm" message is passed on, whatever its sport prefix.
        playMaintenanceService.updatePlayingByHG(jsonObject);
    }

    /**
     * Work run by lockLottery. It declares no checked exceptions, so the handlers' lambdas cannot
     * throw them.
     */
    private interface LkCallBack {
        public void callback();
    }

    /**
     * Runs the callback only if no other caller holds lockKey, using the shared flag map
     * LockUtil.isDaqRun, where false marks a key in use. The check and the claim happen under one
     * monitor, so two threads with the same key cannot both get through. The callback runs outside
     * the monitor, so different keys run in parallel. A caller that finds the key in use returns
     * at once, and its work is not run.
     */
    public static void lockLottery(String lockKey,LkCallBack lk){
        boolean flag = false;
        synchronized (LockUtil.isDaqRun) {
            flag = LockUtil.isDaqRun.get(lockKey, true);
            if (!flag)
                return;
            LockUtil.isDaqRun.put(lockKey, false);
        }
        try {
            lk.callback();
        } finally {
            // The key is released in finally, so an exception from the callback still frees it;
            // otherwise the flag would stay false and every later message with that key would be
            // skipped.
            synchronized (LockUtil.isDaqRun) {
                LockUtil.isDaqRun.put(lockKey, true);
            }
        }
    }

    /**
     * Refreshes the shared match counts from the message's title object. That object holds three
     * groups (grounder, today and morning), each with one count per sport name, and each group
     * feeds nine setters. It is reached from the string entry point, for non-result messages,
     * before the sport handler runs.
     */
    @Override
    public void dataAcquisition(JSONObject data) {
        // Records when the counts were last refreshed; it is set before any count field.
        GeTyDataCache.matSum.countTime = new Date();
        JSONObject jay = data.getJSONObject("title");
        JSONObject today = jay.getJSONObject("today");
        JSONObject morning = jay.getJSONObject("morning");
        JSONObject grounder = jay.getJSONObject("grounder");

        // grounder fills the _re setters. fastjson's getIntValue yields 0 for a sport missing from
        // a group, so an absent sport shows zero matches instead of keeping its old count.
        GeTyDataCache.matSum.setFt_re(grounder.getIntValue("football"));
        GeTyDataCache.matSum.setBk_re(grounder.getIntValue("basketball"));
        GeTyDataCache.matSum.setBm_re(grounder.getIntValue("badminton"));
        GeTyDataCache.matSum.setBs_re(grounder.getIntValue("baseball"));
        GeTyDataCache.matSum.setTt_re(grounder.getIntValue("tabletennis"));
        GeTyDataCache.matSum.setVb_re(grounder.getIntValue("volleyball"));
        GeTyDataCache.matSum.setOp_re(grounder.getIntValue("other"));
        GeTyDataCache.matSum.setTn_re(grounder.getIntValue("tennis"));
        GeTyDataCache.matSum.setSk_re(grounder.getIntValue("snooker"));

        // The today group feeds the _today setters for the same nine sports.
        GeTyDataCache.matSum.setFt_today(today.getIntValue("football"));
        GeTyDataCache.matSum.setBk_today(today.getIntValue("basketball"));
        GeTyDataCache.matSum.setBm_today(today.getIntValue("badminton"));
        GeTyDataCache.matSum.setBs_today(today.getIntValue("baseball"));
        GeTyDataCache.matSum.setTt_today(today.getIntValue("tabletennis"));
        GeTyDataCache.matSum.setVb_today(today.getIntValue("volleyball"));
        GeTyDataCache.matSum.setOp_today(today.getIntValue("other"));
        GeTyDataCache.matSum.setTn_today(today.getIntValue("tennis"));
        GeTyDataCache.matSum.setSk_today(today.getIntValue("snooker"));

        // The morning group feeds the _morning setters; together the three groups cover all 27
        // count fields set here.
        GeTyDataCache.matSum.setFt_morning(morning.getIntValue("football"));
        GeTyDataCache.matSum.setBk_morning(morning.getIntValue("basketball"));
        GeTyDataCache.matSum.setBm_morning(morning.getIntValue("badminton"));
        GeTyDataCache.matSum.setBs_morning(morning.getIntValue("baseball"));
        GeTyDataCache.matSum.setTt_morning(morning.getIntValue("tabletennis"));
        GeTyDataCache.matSum.setVb_morning(morning.getIntValue("volleyball"));
        GeTyDataCache.matSum.setOp_morning(morning.getIntValue("other"));
        GeTyDataCache.matSum.setTn_morning(morning.getIntValue("tennis"));
        GeTyDataCache.matSum.setSk_morning(morning.getIntValue("snooker"));
    }
}
