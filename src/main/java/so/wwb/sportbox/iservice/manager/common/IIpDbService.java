/*
 * Service for IpDb records keyed by Long. getIp returns one IpDb for an IpDbVo, and amendToDb
 * turns an IpDbAmendVo into an IpDb.
 */
package so.wwb.sportbox.iservice.manager.common;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.sys.ip.po.IpDb;
import so.wwb.sportbox.model.manager.sys.ip.vo.IpDbAmendVo;
import so.wwb.sportbox.model.manager.sys.ip.vo.IpDbListVo;
import so.wwb.sportbox.model.manager.sys.ip.vo.IpDbVo;

public interface IIpDbService extends IBaseService<IpDbListVo, IpDbVo, IpDb, Long> {

    IpDb getIp(IpDbVo vo);

    IpDb amendToDb(IpDbAmendVo ipDbAmendvo);
}
