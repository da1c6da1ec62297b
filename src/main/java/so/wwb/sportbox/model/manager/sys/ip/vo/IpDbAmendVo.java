/*
 * Binds BaseObjectVo to IpDbAmend and IpDbAmendSo; the only member declared here is a
 * serialVersionUID.
 */
package so.wwb.sportbox.model.manager.sys.ip.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.sys.ip.po.IpDbAmend;
import so.wwb.sportbox.model.manager.sys.ip.so.IpDbAmendSo;

public class IpDbAmendVo extends BaseObjectVo<IpDbAmend, IpDbAmendSo> {

    private static final long serialVersionUID = 1L;
}
