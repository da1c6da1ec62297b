/*
 * Pins BaseObjectVo to IpDb and IpDbSo; the body holds only serialVersionUID.
 */
package so.wwb.sportbox.model.manager.sys.ip.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.sys.ip.po.IpDb;
import so.wwb.sportbox.model.manager.sys.ip.so.IpDbSo;

public class IpDbVo extends BaseObjectVo<IpDb, IpDbSo> {

    private static final long serialVersionUID = 1L;
}
