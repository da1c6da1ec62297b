/*
 * Gives BaseListVo the IpDb row type, IpDbSo and an AbstractQuery over IpDbSo, with no members
 * added.
 */
package so.wwb.sportbox.model.manager.sys.ip.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.sys.ip.po.IpDb;
import so.wwb.sportbox.model.manager.sys.ip.so.IpDbSo;

public class IpDbListVo extends BaseListVo<IpDb, IpDbSo, AbstractQuery<IpDbSo>> {

    private static final long serialVersionUID = 1L;
}
