package so.wwb.sportbox.data.manager.sys;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.sys.po.SysMaintain;

public interface SysMaintainMapper extends IBaseMapper<SysMaintain, Integer> {

    /** Clears the maintenance window and reason of the record with the entity's id; the rows changed. */
    int disabledMaintain(SysMaintain sysMaintain);

    /** How many records the entity's site has of the entity's maintenance type. */
    Integer selHaveAnnouncement(SysMaintain sysMaintain);

    /** Writes the feed's window, status and operator into the record of the entity's site and maintenance type. */
    int updateMaintainByHG(SysMaintain sysMaintain);
}
