package so.wwb.sportbox.data.manager.sys;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.sys.po.SysSite;
import so.wwb.sportbox.model.manager.sys.po.VSysSiteManage;

public interface VSysSiteManageMapper extends IBaseMapper<VSysSiteManage, Integer> {

    /** The number of sites that already have the site's code. */
    Integer checkCodeUnique(SysSite sysSite);
}
