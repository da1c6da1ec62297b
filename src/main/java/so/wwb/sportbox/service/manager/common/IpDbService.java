/*
 * Resolves an IPv4 address to the ip-library row whose ipStart to ipEnd range contains it. It also
 * turns a manual amendment into a single-address IpDb row.
 */
package so.wwb.sportbox.service.manager.common;

import java.util.List;

import org.soul.commons.bean.BeanTool;
import org.soul.commons.collections.CollectionTool;
import org.soul.commons.net.IpTool;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.commons.query.sort.Order;
import org.soul.service.support.BaseService;
import org.springframework.beans.factory.annotation.Autowired;

import so.wwb.sportbox.data.manager.common.IpDbAmendMapper;
import so.wwb.sportbox.data.manager.common.IpDbMapper;
import so.wwb.sportbox.iservice.manager.common.IIpDbService;
import so.wwb.sportbox.model.manager.sys.ip.po.IpDb;
import so.wwb.sportbox.model.manager.sys.ip.po.IpDbAmend;
import so.wwb.sportbox.model.manager.sys.ip.so.IpDbSo;
import so.wwb.sportbox.model.manager.sys.ip.vo.IpDbAmendVo;
import so.wwb.sportbox.model.manager.sys.ip.vo.IpDbListVo;
import so.wwb.sportbox.model.manager.sys.ip.vo.IpDbVo;

/**
 * IpDbService ip库服务接口实现
 *
 */
public class IpDbService extends BaseService<IpDbMapper,IpDbListVo,IpDbVo,IpDb,Long> implements IIpDbService {
    
    @Autowired
    private IpDbAmendMapper ipDbAmendMapper;
    
    @Override
    public IpDb getIp(IpDbVo vo) {
        Long ip = IpTool.ipv4StringToLong(vo.getSearch().getIpStr());
        // Takes only the first result of a descending sort by ipStart among rows starting at or
        // below the address, which is the row with the largest such start.
        List<IpDb> ipDbs = mapper.pagingSearch(Criteria.add("ipStart", Operator.LE, ip), 1, 1, new Order[] { Order.desc("ipStart") });
        // The candidate matches only if its range reaches the address. With ranges 100–199 and
        // 300–399, address 250 selects the row starting at 100, but 199 is less than 250, so there
        // is no match.
        if(CollectionTool.isNotEmpty(ipDbs) && ipDbs.get(0).getIpEnd() >= ip){
            return ipDbs.get(0);
        }
        // A miss returns the IpDb.NULL object rather than null.
        return IpDb.NULL;
    }
    
    @Override
    public IpDb amendToDb(IpDbAmendVo ipDbAmendvo) {
        IpDb ipDb = new IpDb();
        BeanTool.copyProperties(ipDbAmendvo.getResult(), ipDb);
        // Start and end are set after the copy so they win over any copied values, giving a range
        // of exactly one address.
        ipDb.setIpStart(ipDbAmendvo.getResult().getIp());
        ipDb.setIpEnd(ipDbAmendvo.getResult().getIp());
        ipDb.setIsAmend(true);
        // The new row is only built and returned; this method writes nothing to the database.
        return ipDb;
    }
}
