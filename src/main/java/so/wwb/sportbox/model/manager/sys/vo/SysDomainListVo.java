package so.wwb.sportbox.model.manager.sys.vo;

import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.sys.po.SysDomain;
import so.wwb.sportbox.model.manager.sys.so.SysDomainSo;

public class SysDomainListVo extends BaseListVo<SysDomain, SysDomainSo, SysDomainListVo.SysDomainQuery> {

    private static final long serialVersionUID = 1L;

    public static class SysDomainQuery extends AbstractQuery<SysDomainSo> {

        /** Other records (id other than the search's) that already use the searched domain address. */
        public Criteria checkDomain() {
            return Criteria.add("domain", Operator.EQ, searchObject.getDomain()).addAnd("id", Operator.NE, searchObject.getId());
        }

        /** The live (not deleted) domains that the outermost web server (Tengine) serves, of the searched site if any. */
        public Criteria getDomainForOutestTengineCriteria() {
            return Criteria.add("isDeleted", Operator.EQ, false).addAnd("siteId", Operator.EQ, searchObject.getSiteId());
        }
    }
}
