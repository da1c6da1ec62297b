/*
 * Fixes BaseListVo's type arguments to SiteConfineIp, SiteConfineIpSo and
 * AbstractQuery<SiteConfineIpSo>, adding nothing but its serialVersionUID.
 */
package so.wwb.sportbox.model.manager.common.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.common.po.SiteConfineIp;
import so.wwb.sportbox.model.manager.common.so.SiteConfineIpSo;

public class SiteConfineIpListVo extends BaseListVo<SiteConfineIp, SiteConfineIpSo, AbstractQuery<SiteConfineIpSo>> {

    private static final long serialVersionUID = 1L;
}
