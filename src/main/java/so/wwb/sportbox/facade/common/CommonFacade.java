/*
 * Exposes IP lookup as the Spring component "commonFacade" by passing each request straight to
 * IpDbService.
 */
package so.wwb.sportbox.facade.common;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import so.wwb.sportbox.model.manager.sys.ip.po.IpDb;
import so.wwb.sportbox.model.manager.sys.ip.vo.IpDbVo;
import so.wwb.sportbox.service.manager.common.IpDbService;

@Component("commonFacade")
public class CommonFacade implements ICommonFacade {

    @Autowired
    IpDbService ipDbService;

    @Override
    public IpDb getIpDb(IpDbVo vo) {

        // The result of getIp is returned unchanged, including null if the service yields none.
        IpDb ipDb = ipDbService.getIp(vo);

        return ipDb;
    }

}
