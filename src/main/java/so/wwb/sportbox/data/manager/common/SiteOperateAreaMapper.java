package so.wwb.sportbox.data.manager.common;

import java.util.List;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.common.po.SiteOperateArea;

public interface SiteOperateAreaMapper extends IBaseMapper<SiteOperateArea, Integer> {

    /** The site's operating areas, in id order. */
    List<SiteOperateArea> queryArea(Integer siteId);
}
