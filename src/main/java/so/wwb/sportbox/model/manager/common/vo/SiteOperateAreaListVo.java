/*
 * Binds BaseListVo to SiteOperateArea, SiteOperateAreaSo and an AbstractQuery of SiteOperateAreaSo
 * and adds no members, so all list behaviour comes from that base.
 */
package so.wwb.sportbox.model.manager.common.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.common.po.SiteOperateArea;
import so.wwb.sportbox.model.manager.common.so.SiteOperateAreaSo;

public class SiteOperateAreaListVo extends BaseListVo<SiteOperateArea, SiteOperateAreaSo, AbstractQuery<SiteOperateAreaSo>> {

    private static final long serialVersionUID = 1L;
}
