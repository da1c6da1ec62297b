package so.wwb.sportbox.iservice.manager.sys;

import java.util.List;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.sys.po.SysMaintain;
import so.wwb.sportbox.model.manager.sys.vo.SysMaintainListVo;
import so.wwb.sportbox.model.manager.sys.vo.SysMaintainVo;

public interface ISysMaintainService extends IBaseService<SysMaintainListVo, SysMaintainVo, SysMaintain, Integer> {

    /** Writes the edited records (status, announcement, window, reason, operator). */
    void saveSysMainTain(SysMaintainVo sysMaintainVo, Integer announcementId);

    /** Clears a record's maintenance; success false when no record was changed. */
    SysMaintainVo disabledMaintain(SysMaintainVo sysMaintainVo);

    /** Creates the maintenance records of a new site: three for a merchant site, else the control centre's. */
    void saveSysMainTain(Integer siteId, String sysSubType);

    /** Inserts the records for the site, each taking the next of the types (all three when none are given). */
    void platformMainTain(SysMaintainVo sysMaintainVo, Integer announcementId, List<String> types);

    /** Updates the records that vo holds, inserts the others with the types the site lacks. */
    void updateSysMainTain(SysMaintainVo sysMaintainVo, SysMaintainListVo vo, Integer announcementId);

    /** The records that the query selects, with the type of the site's boss, merchant or shareholder account. */
    SysMaintainListVo getSysMainTainListVo(SysMaintainListVo sysMaintainListVo);

    /** Saves the announcement, then inserts or updates the site's record of mainType, then re-enables a disabled site. */
    void savePlatformSysMain(SysMaintainVo sysMaintainVo, String isPLATFORM, String mainType);

    /** The platform's (site 0) and the site's records, without DISABLED ones, by maintenance type. */
    SysMaintainListVo queryMaintain(Integer siteId);
}
