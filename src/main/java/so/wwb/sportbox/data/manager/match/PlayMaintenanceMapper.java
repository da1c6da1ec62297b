package so.wwb.sportbox.data.manager.match;

import java.util.List;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.match.po.PlayMaintenance;
import so.wwb.sportbox.model.manager.match.vo.PlayMaintenanceVo;

public interface PlayMaintenanceMapper extends IBaseMapper<PlayMaintenance, Integer> {

    /** The record with the search's id. */
    PlayMaintenance selMaintenanceById(PlayMaintenanceVo playMaintenanceVo);

    /** Sets the result's playing flag and window on the record with the result's id. */
    int updatePlaying(PlayMaintenanceVo playMaintenanceVo);

    List<PlayMaintenance> selAllMaintenance();

    /** Sets playing, start and end on the rows of the date, game and play type; "all" in a type matches every row. */
    int updatePlayingbyType(PlayMaintenance playMaintenance);
}
