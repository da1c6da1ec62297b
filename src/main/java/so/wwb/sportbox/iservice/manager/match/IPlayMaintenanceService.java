/*
 * Types the base service to play maintenance records. It adds single reads and updates, an update
 * driven by a feed payload, and a three-level cache loader.
 */
package so.wwb.sportbox.iservice.manager.match;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.match.po.PlayMaintenance;
import so.wwb.sportbox.model.manager.match.vo.PlayMaintenanceListVo;
import so.wwb.sportbox.model.manager.match.vo.PlayMaintenanceVo;

/** Play maintenance windows: lookup, updates, the feed's maintenance notice and the date/game/play cache. */
public interface IPlayMaintenanceService extends IBaseService<PlayMaintenanceListVo, PlayMaintenanceVo, PlayMaintenance, Integer> {

    /**
     * Takes a VO and returns a VO, so callers take the record out of the object that comes back.
     */
    PlayMaintenanceVo selMaintenanceById(PlayMaintenanceVo playMaintenanceVo);

    void updatePlaying(PlayMaintenanceVo playMaintenanceVo);

    /**
     * Both inner levels are declared HashMap rather than Map, so an implementation must build
     * HashMap instances at each of them.
     */
    Map<String, HashMap<String, HashMap<String, PlayMaintenance>>> loadMaintenanceCache(PlayMaintenanceListVo listVo);

    /**
     * Takes a raw fastjson JSONObject instead of a VO, so the caller passes the payload
     * unconverted.
     */
    void updatePlayingByHG(JSONObject jsonObject);

    /**
     * Unlike the other updates, this one takes the record (PO) itself rather than a VO.
     */
    void updateMaintenance(PlayMaintenance vo);
}
