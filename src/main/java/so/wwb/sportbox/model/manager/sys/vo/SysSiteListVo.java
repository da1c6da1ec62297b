package so.wwb.sportbox.model.manager.sys.vo;

import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.enums.sys.SysSiteStatusEnum;
import so.wwb.sportbox.model.manager.sys.po.SysSite;
import so.wwb.sportbox.model.manager.sys.so.SysSiteSo;

public class SysSiteListVo extends BaseListVo<SysSite, SysSiteSo, SysSiteListVo.SysSiteQuery> {

    private static final long serialVersionUID = 1L;

    /** language and its logo that SiteLanguageService.addLanguage / deleteLanguage apply to the listed sites */
    private String defaultLanguage;
    private String logo;

    public String getDefaultLanguage() { return defaultLanguage; }

    public void setDefaultLanguage(String defaultLanguage) { this.defaultLanguage = defaultLanguage; }

    public String getLogo() { return logo; }

    public void setLogo(String logo) { this.logo = logo; }

    public static class SysSiteQuery extends AbstractQuery<SysSiteSo> {

        /** Sites under the searched parent whose status is not the searched one (getAllSite: built top-level sites). */
        public Criteria getSiteCriteria() {
            return Criteria.add("parentId", Operator.EQ, searchObject.getParentId()).addAnd("status", Operator.NE, searchObject.getStatus());
        }

        /** Sites of the searched master (owner user) in the searched status. */
        public Criteria getCriteriaByMasterId() {
            return Criteria.add("sysUserId", Operator.EQ, searchObject.getSysUserId()).addAnd("status", Operator.EQ, searchObject.getStatus());
        }

        public Criteria getAllNormalSite() {
            return Criteria.add("status", Operator.EQ, SysSiteStatusEnum.NORMAL.getCode());
        }

        /** Sites owned by the searched user. */
        public Criteria bySysUserId() {
            return Criteria.add("sysUserId", Operator.EQ, searchObject.getSysUserId());
        }
    }
}
