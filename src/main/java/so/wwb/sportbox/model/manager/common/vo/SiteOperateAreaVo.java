/*
 * Binds BaseObjectVo to SiteOperateArea and SiteOperateAreaSo and declares nothing else, so all
 * behaviour comes from that base.
 */
package so.wwb.sportbox.model.manager.common.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.common.po.SiteOperateArea;
import so.wwb.sportbox.model.manager.common.so.SiteOperateAreaSo;

public class SiteOperateAreaVo extends BaseObjectVo<SiteOperateArea, SiteOperateAreaSo> {

    private static final long serialVersionUID = 1L;
}
