/*
 * Finds finished matches that still have no result and alerts staff about them. start asks
 * ITyMatchesService for result-less matches that began in the last three days. matchTime checks
 * each match's elapsed minutes against a per-sport limit held in system parameters. setData fills
 * two shared lists for each overdue match: one feeds a batch insert of NoResultMatches records,
 * the other feeds a push message to BOSS and BOSS_SUB users.
 */
package so.wwb.sportbox.service.game;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.soul.commons.dubbo.DubboTool;
import org.soul.commons.enums.EnumTool;
import org.soul.commons.lang.DateTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.soul.commons.spring.utils.SpringTool;
import org.springframework.beans.factory.annotation.Autowired;

import so.wwb.sportbox.iservice.comet.IMessageService;
import so.wwb.sportbox.iservice.game.INoResultService;
import so.wwb.sportbox.iservice.manager.match.ITyMatchesService;
import so.wwb.sportbox.iservice.manager.permission.IUserDataRightService;
import so.wwb.sportbox.model.BossParamEnum;
import so.wwb.sportbox.model.ParamTool;
import so.wwb.sportbox.model.common.enums.SportGameEnum;
import so.wwb.sportbox.model.common.notice.enums.CometSubscribeType;
import so.wwb.sportbox.model.enums.user.UserDataRightEnum;
import so.wwb.sportbox.model.enums.user.UserTypeEnum;
import so.wwb.sportbox.model.manager.match.po.NoResultMatches;
import so.wwb.sportbox.model.manager.message.vo.Message;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.model.merchant.bet.so.TyMatchesSo;
import so.wwb.sportbox.model.merchant.bet.vo.TyMatchesVo;
import so.wwb.sportbox.service.manager.match.NoResultMatchesService;

public class NoResultService implements INoResultService {

    private static final Log LOG = LogFactory.getLog(NoResultService.class);
    @Autowired
    private NoResultMatchesService noResultMatchesService;

    @Override
    public void start() {
        // Both bounds of the search window come from one Date, so the window runs exactly three
        // days back from now.
        TyMatchesVo tyMatchesVo = new TyMatchesVo();
        LOG.info("开始检测完赛后没有赛果的比赛");
        Date nowDate = new Date();
        Long nowTime = System.currentTimeMillis();
        tyMatchesVo.getSearch().setMatchStartTime(DateTool.addDays(nowDate,-3));
        tyMatchesVo.getSearch().setMatchEndTime(nowDate);
        // 查询已完成但没有获取赛果的比赛
        List<TyMatches> matchesList = DubboTool.getService(ITyMatchesService.class).selNoResult(tyMatchesVo);
        // With no matches, nothing is inserted and no message is sent.
        if(matchesList.size()>0){
            List<Map<String, Object>> msgList = new ArrayList<>();
            List<NoResultMatches> noResultMatchesList = new ArrayList<>();
            // 遍历比赛检测有没有达到超时时间(按球类)
            for (TyMatches tyMatches : matchesList){
                // matchTime appends to msgList and noResultMatchesList only when a match is
                // overdue, so both lists always grow together.
                matchTime(tyMatches,nowTime,msgList,noResultMatchesList);
            }
            //批量所有已超时未返回的比赛到未返回赛果比赛记录列表
            if(noResultMatchesList.size() > 0){
                // The insert runs before the message is sent; a failed insert is only logged, so
                // staff are still notified.
                addNoResultMatch(noResultMatchesList);
            }
            if(msgList.size()>0){
                Message message = new Message();
                // Recipients are BOSS and BOSS_SUB user types, the users holding the NO_RESULT
                // data right, and user ID "0".
                message.addUserType(UserTypeEnum.BOSS,UserTypeEnum.BOSS_SUB);
                message.setSubscribeType(CometSubscribeType.NO_RESULT.getCode());
                List<String> userIdsByDataRight = DubboTool.getService(IUserDataRightService.class).userIdsByDataRight(UserDataRightEnum.NO_RESULT);
                message.setUserIdList(userIdsByDataRight).addUserId("0").addMsg("msgBody", msgList);
                SpringTool.getBean(IMessageService.class).sendToBossMsg(message);
            }
        }
    }

    /**
     * 将提示信息放进msgList
     * @param gameEnum 球类
     */
    private void setData(SportGameEnum gameEnum,TyMatches tyMatches,List<Map<String, Object>> msgList,List<NoResultMatches> noResultMatchesList){
        // Each call adds one map to msgList and one record to noResultMatchesList, both built from
        // the same match.
        NoResultMatches noResultMatches = new NoResultMatches();
        Map<String, Object> map = new HashMap<>();
        LOG.info("球类:{0};onlykey:{1};开赛时间:{2}",gameEnum.getTrans(),tyMatches.getOnlykey(),tyMatches.getStartTime());
        // The map keys gameType, league, Hteam and Gteam form the body of the push message under
        // "msgBody".
        map.put("gameType", gameEnum.getTrans());
        map.put("league", tyMatches.getLeagueName());
        map.put("Hteam", tyMatches.getHteam());
        map.put("Gteam", tyMatches.getGteam());
        msgList.add(map);
        //批量所有已超时未返回的比赛到未返回赛果比赛记录列表
        noResultMatches.setLeagueName(tyMatches.getLeagueName());
        noResultMatches.setHteam(tyMatches.getHteam());
        noResultMatches.setGteam(tyMatches.getGteam());
        noResultMatches.setOnlykey(tyMatches.getOnlykey());
        noResultMatches.setStartTime(tyMatches.getStartTime());
        noResultMatches.setCreateTime(new Date());
        noResultMatches.setMatchesId(tyMatches.getId());
        // Status false marks the new record as still open; createTime is the insert time, not the
        // match time.
        noResultMatches.setStatus(false);
        noResultMatchesList.add(noResultMatches);
    }

    /**
     * 批量添加未返回赛果的比赛
     */
    private void addNoResultMatch(List<NoResultMatches> list){
        try {
            // Any exception from the batch insert is logged here and not rethrown, so start
            // carries on.
            noResultMatchesService.batchInsertNoResultMatches(list);
        }catch (Exception e){
            LOG.error(e,"sql执行失败");
        }
    }

    private void matchTime(TyMatches tyMatches,Long nowTime,List<Map<String, Object>> msgList,List<NoResultMatches> noResultMatchesList){
        // The sport is found by the match's numeric type as a string.
        SportGameEnum gameEnum = EnumTool.enumOf(SportGameEnum.class, String.valueOf(tyMatches.getType()));
        Long startTime = tyMatches.getStartTime().getTime();
        // Integer division truncates to whole minutes, e.g. a match started 119 minutes 50 seconds
        // ago counts as 119.
        Long min = (nowTime - startTime) / 60000;
        switch (gameEnum) {
            case FOOTBALL:
                // The test is strictly greater: with a football limit of 120 and a match started
                // 150 minutes ago, 150 > 120 flags it, but exactly 120 does not. Each sport reads
                // its own limit from system parameters on every call.
                if (min > Long.valueOf(ParamTool.getSysParam(BossParamEnum.ZQ_NORESULT_TIME).getParamValue())) {
                    setData(gameEnum,tyMatches,msgList,noResultMatchesList);
                }
                break;
            case BASKETBALL:
                if (min > Long.valueOf(ParamTool.getSysParam(BossParamEnum.LM_NORESULT_TIME).getParamValue())) {
                    setData(gameEnum,tyMatches,msgList,noResultMatchesList);
                }
                break;
            case BASEBALL:
                if (min > Long.valueOf(ParamTool.getSysParam(BossParamEnum.BQ_NORESULT_TIME).getParamValue())) {
                    setData(gameEnum,tyMatches,msgList,noResultMatchesList);
                }
                break;
            case VOLLEYBALL:
                if (min > Long.valueOf(ParamTool.getSysParam(BossParamEnum.PQ_NORESULT_TIME).getParamValue())) {
                    setData(gameEnum,tyMatches,msgList,noResultMatchesList);
                }
                break;
            case TENNIS:
                if (min > Long.valueOf(ParamTool.getSysParam(BossParamEnum.WQ_NORESULT_TIME).getParamValue())) {
                    setData(gameEnum,tyMatches,msgList,noResultMatchesList);
                }
                break;
            case OTHERBALL:
                if (min > Long.valueOf(ParamTool.getSysParam(BossParamEnum.QT_NORESULT_TIME).getParamValue())) {
                    setData(gameEnum,tyMatches,msgList,noResultMatchesList);
                }
                break;
            case SNOOKER:
                if (min > Long.valueOf(ParamTool.getSysParam(BossParamEnum.SK_NORESULT_TIME).getParamValue())) {
                    setData(gameEnum,tyMatches,msgList,noResultMatchesList);
                }
                break;
            case BADMINTON:
                if (min > Long.valueOf(ParamTool.getSysParam(BossParamEnum.YM_NORESULT_TIME).getParamValue())) {
                    setData(gameEnum,tyMatches,msgList,noResultMatchesList);
                }
                break;
            case PINGPONG:
                if (min > Long.valueOf(ParamTool.getSysParam(BossParamEnum.PP_NORESULT_TIME).getParamValue())) {
                    setData(gameEnum,tyMatches,msgList,noResultMatchesList);
                }
                break;
            // A sport not listed above is never flagged, however long ago it started.
            default:
                break;
        }
    }
}
