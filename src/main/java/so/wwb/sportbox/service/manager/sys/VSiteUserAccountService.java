/*
 * Pages through one site's user accounts, limited to the three sub-account user types. It counts
 * the matches first, so the paging object can be computed before the page is fetched.
 */
package so.wwb.sportbox.service.manager.sys;

import java.util.List;

import org.soul.commons.query.Criteria;
import org.soul.commons.query.Paging;
import org.soul.commons.query.enums.Operator;
import org.soul.commons.query.sort.Order;
import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.manager.sys.VSiteUserAccountMapper;
import so.wwb.sportbox.iservice.manager.sys.IVSiteUserAccountService;
import so.wwb.sportbox.model.enums.user.UserTypeEnum;
import so.wwb.sportbox.model.manager.sys.po.VSiteUserAccount;
import so.wwb.sportbox.model.manager.sys.so.VSiteUserAccountSo;
import so.wwb.sportbox.model.manager.sys.vo.VSiteUserAccountListVo;
import so.wwb.sportbox.model.manager.sys.vo.VSiteUserAccountVo;

/**
 * VSiteUserAccountService服务类
 *
 */
public class VSiteUserAccountService extends BaseService<VSiteUserAccountMapper,VSiteUserAccountListVo,VSiteUserAccountVo,VSiteUserAccount,Integer> implements IVSiteUserAccountService {

    public VSiteUserAccountListVo searchBySiteId(final VSiteUserAccountListVo listVo) {
           String userTypes[]={UserTypeEnum.BOSS_SUB.getCode(), UserTypeEnum.SHAREHOLDER_SUB.getCode(), UserTypeEnum.MERCHANT_SUB.getCode()};
           Criteria criteria=Criteria.add("siteId", Operator.EQ, ((VSiteUserAccountSo) listVo.getSearch()).getSiteId())
                  .addAnd("userType",Operator.IN,userTypes);
           // The count uses the same criteria as the page query, so the total in paging agrees
           // with the rows being paged.
           long count=this.mapper.count(criteria);
           Paging paging=listVo.getPaging();
           paging.setTotalCount(count);
           // cal runs after the total is set, because the page number and size read next are taken
           // from the paging object.
           paging.cal();
           // Rows are ordered by createTime.
           List<VSiteUserAccount> vSiteUserAccountList= this.mapper.pagingSearch(criteria,paging.getPageNumber(),paging.getPageSize(),new Order[]{
                   new Order("createTime")
           });
           listVo.setResult(vSiteUserAccountList);
           return listVo;
    }

}
