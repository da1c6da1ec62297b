/*
 * Lists site-master records through the base paged search, which can be narrowed by a domain
 * filter that is first resolved to a site id. Also lists all operators through the mapper.
 */
package so.wwb.sportbox.service.manager.sys;

import java.util.List;

import org.soul.commons.lang.string.StringTool;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.commons.query.sort.Order;
import org.soul.service.support.BaseService;
import org.springframework.beans.factory.annotation.Autowired;

import so.wwb.sportbox.data.manager.sys.SysDomainMapper;
import so.wwb.sportbox.data.manager.sys.VSiteMasterMapper;
import so.wwb.sportbox.iservice.merchant.site.IVSiteMasterService;
import so.wwb.sportbox.model.manager.sys.po.SysDomain;
import so.wwb.sportbox.model.merchant.site.po.VSiteMaster;
import so.wwb.sportbox.model.merchant.site.so.VSiteMasterSo;
import so.wwb.sportbox.model.merchant.site.vo.VSiteMasterListVo;
import so.wwb.sportbox.model.merchant.site.vo.VSiteMasterVo;

/**
 * VSiteMasterService服务类
 *
 */
public class VSiteMasterService extends BaseService<VSiteMasterMapper,VSiteMasterListVo,VSiteMasterVo,VSiteMaster,Integer> implements IVSiteMasterService {
    @Autowired
    private VSiteMasterMapper vSiteMasterMapper;

    @Autowired
    private SysDomainMapper sysDomainMapper;
    
    @Override
    public List<VSiteMaster> allOperator(){
        return vSiteMasterMapper.allOperator();
    }

    /**
     * 自定义查询方法
     */
    @Override
    public VSiteMasterListVo listVSiteMaster(VSiteMasterListVo listVo) {

        // A non-blank domain filter is first matched with LIKE against domain records; with no
        // match, the call sets total count 0 and returns without running the main search.
        VSiteMasterSo search = (VSiteMasterSo) listVo.getSearch();
        if(StringTool.isNotBlank(search.getDomain())){
            List<SysDomain> sysDomainList = this.sysDomainMapper.search(Criteria.add("domain", Operator.LIKE, search.getDomain()), new Order[0]);
            if(sysDomainList == null || sysDomainList.size() <= 0){
                listVo.getPaging().setTotalCount(0L);
                return listVo;
            }
            ((VSiteMasterSo) listVo.getSearch()).setSiteid(sysDomainList.get(0).getSiteId());
            ((VSiteMasterSo) listVo.getSearch()).setParentId(null);
        }
        // When domains matched, only the first one's site id is applied, and parentId is cleared
        // on the search before this generic paged search runs.
        return  (VSiteMasterListVo)search(listVo);
    }

}
