package so.wwb.sportbox.data.manager.common;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.common.po.SiteI18n;
import so.wwb.sportbox.model.manager.common.vo.SiteI18nListVo;

public interface SiteI18nMapper extends IBaseMapper<SiteI18n, Integer> {

    /** Inserts the list's texts that their site does not have yet (same module, type, key, locale); the count inserted. */
    int hideInsertI18n(SiteI18nListVo listVo);
}
