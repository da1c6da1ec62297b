/*
 * Manages play maintenance records and the in-memory maintenance map held by CacheBase.
 * loadMaintenanceCache reads every record and nests them by date type, game type and play type.
 * updatePlayingByHG builds an all-games, all-plays record from a JSON payload. When its end time
 * differs from the cached one, it calls updateMaintenance, which writes to the database and then
 * asks CacheBase to refresh.
 */
package so.wwb.sportbox.service.manager.match;

import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.soul.commons.lang.DateTool;
import org.soul.commons.locale.LocaleDateTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.manager.match.PlayMaintenanceMapper;
import so.wwb.sportbox.iservice.manager.match.IPlayMaintenanceService;
import so.wwb.sportbox.model.CacheBase;
import so.wwb.sportbox.model.enums.game.GameRegionEnum;
import so.wwb.sportbox.model.manager.match.po.PlayMaintenance;
import so.wwb.sportbox.model.manager.match.vo.PlayMaintenanceListVo;
import so.wwb.sportbox.model.manager.match.vo.PlayMaintenanceVo;

public class PlayMaintenanceService extends BaseService<PlayMaintenanceMapper, PlayMaintenanceListVo, PlayMaintenanceVo, PlayMaintenance, Integer>
        implements IPlayMaintenanceService {
    private static final Log LOG = LogFactory.getLog(PlayMaintenanceService.class);

    @Override
    public PlayMaintenanceVo selMaintenanceById(PlayMaintenanceVo playMaintenanceVo) {
        // The mapper receives the whole VO as its query argument; its answer is stored as the VO's
        // result and the same VO is returned.
        PlayMaintenance playMaintenance = mapper.selMaintenanceById(playMaintenanceVo);
        playMaintenanceVo.setResult(playMaintenance);
        return playMaintenanceVo;
    }

    @Override
    public void updatePlaying(PlayMaintenanceVo playMaintenanceVo) { mapper.updatePlaying(playMaintenanceVo); }

    @Override
    public Map<String, HashMap<String, HashMap<String, PlayMaintenance>>> loadMaintenanceCache(PlayMaintenanceListVo listVo) {
        // Every stored record is read; the list VO argument plays no part in the query.
        List<PlayMaintenance> list = mapper.selAllMaintenance();
        Map<String, HashMap<String, HashMap<String, PlayMaintenance>>> result = new HashMap<String, HashMap<String, HashMap<String, PlayMaintenance>>>();

        if (list == null || list.size() == 0) {
            return result;
        }
        // Nests records by date type, then game type, then play type. When two records share all
        // three keys, the first one read is kept. Example: rows (A,g1,p1), (A,g1,p2), (A,g1,p1)
        // give {A:{g1:{p1:first row, p2}}}.
        for (PlayMaintenance playMaintenance : list) { // 负责重复判断组合成 3 维表
            // New maps are made on each pass but are stored only when the date or game key is
            // still missing.
            HashMap<String, HashMap<String, PlayMaintenance>> gameMap = new HashMap<String, HashMap<String, PlayMaintenance>>();
            HashMap<String, PlayMaintenance> playMap = new HashMap<String, PlayMaintenance>();

            if (result.get(playMaintenance.getDateType()) == null || result.get(playMaintenance.getDateType()).size() == 0) { // 该日期类型尚无记录，新建
                playMap.put(playMaintenance.getPlayType(), playMaintenance);
                gameMap.put(playMaintenance.getGameType(), playMap);
                result.put(playMaintenance.getDateType(), gameMap);
            } else { // 该日期类型已有值，判断游戏类型及玩法是否已存在
                HashMap<String, PlayMaintenance> gameType = result.get(playMaintenance.getDateType()).get(playMaintenance.getGameType());
                if (gameType == null || gameType.size() == 0) {
                    playMap.put(playMaintenance.getPlayType(), playMaintenance);
                    result.get(playMaintenance.getDateType()).put(playMaintenance.getGameType(), playMap);
                } else if (gameType.get(playMaintenance.getPlayType()) == null) {
                    gameType.put(playMaintenance.getPlayType(), playMaintenance);
                }
            }
        }
        return result;
    }



    @Override
    public void updatePlayingByHG(JSONObject jsonObject) {
        PlayMaintenance vo = new PlayMaintenance();
        String type = "all";
        Date startTime = null;

        try {
            // The start time is the current time shifted to the fixed GMT-04:00 offset; if that
            // conversion throws, the error is logged and the start time stays null.
            startTime = DateTool.convertDateByTimezone(new Date(), TimeZone.getTimeZone("GMT-04:00"));
        } catch (ParseException e) {
            LOG.error(e, "时区转换错误");
        }
        // The JSON field playingTime is parsed as a China-locale time at GMT+08:00 and becomes the
        // end time.
        Date endTime = LocaleDateTool.parse(jsonObject.getString("playingTime"), Locale.CHINA, TimeZone.getTimeZone("GMT+08:00"));

        vo.setPlaying(true);
        vo.setStartTime(startTime); // 当前时间
        vo.setEndTime(endTime);
        vo.setPlayType(type);
        vo.setGameType(type);
        vo.setDateType(GameRegionEnum.ALL.getCode());

        // 结束时间与缓存中不同时才更新
        Map<String, HashMap<String, HashMap<String, PlayMaintenance>>> maintenanceMap = CacheBase.getPlayMaintenance();
        // Looks up the cached record at date type ALL, game type all and play type all, and writes
        // only when its end time differs, so repeating the same playingTime causes no database
        // write.
        if(endTime.compareTo(maintenanceMap.get(GameRegionEnum.ALL.getCode()).get(type).get(type).getEndTime()) != 0 ){
            updateMaintenance(vo);
        }
    }


    @Override
    public void updateMaintenance(PlayMaintenance vo) {
        // The cache refresh follows the write so readers see the new values. Any exception from
        // either step is logged and swallowed, and a failed write skips the refresh.
        try {
            mapper.updatePlayingbyType(vo);
            CacheBase.refreshPlayMaintenance();
        } catch (Exception e) {
            LOG.error(e, "sql参数错误");
        }
    }
}
