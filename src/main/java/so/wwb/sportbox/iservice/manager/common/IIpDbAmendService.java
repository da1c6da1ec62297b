/*
 * Base service for IpDbAmend records keyed by Long; IIpDbService.amendToDb takes such an
 * amendment's vo.
 */
package so.wwb.sportbox.iservice.manager.common;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.sys.ip.po.IpDbAmend;
import so.wwb.sportbox.model.manager.sys.ip.vo.IpDbAmendListVo;
import so.wwb.sportbox.model.manager.sys.ip.vo.IpDbAmendVo;

public interface IIpDbAmendService extends IBaseService<IpDbAmendListVo, IpDbAmendVo, IpDbAmend, Long> {
}
