/*
 * Types BaseListVo to IpDbAmend rows, IpDbAmendSo and an AbstractQuery over IpDbAmendSo, and
 * declares nothing but serialVersionUID.
 */
package so.wwb.sportbox.model.manager.sys.ip.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.sys.ip.po.IpDbAmend;
import so.wwb.sportbox.model.manager.sys.ip.so.IpDbAmendSo;

public class IpDbAmendListVo extends BaseListVo<IpDbAmend, IpDbAmendSo, AbstractQuery<IpDbAmendSo>> {

    private static final long serialVersionUID = 1L;
}
