package so.wwb.sportbox.facade.common;

import so.wwb.sportbox.model.manager.sys.ip.po.IpDb;
import so.wwb.sportbox.model.manager.sys.ip.vo.IpDbVo;

/**
 * Common lookups for the other programs.
 */
public interface ICommonFacade {

    /** The IP range record that holds the VO's IP. */
    IpDb getIpDb(IpDbVo vo);
}
