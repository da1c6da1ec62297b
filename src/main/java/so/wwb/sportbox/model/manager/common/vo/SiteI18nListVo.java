/*
 * Carries a page of SiteI18n rows through the BaseListVo base, plus a site id and that site's game
 * tags, each a SiteGameTagCustomerVo with a key and its per-locale SiteI18n texts.
 */
package so.wwb.sportbox.model.manager.common.vo;

import java.util.List;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.common.po.SiteI18n;
import so.wwb.sportbox.model.manager.common.so.SiteI18nSo;

public class SiteI18nListVo extends BaseListVo<SiteI18n, SiteI18nSo, AbstractQuery<SiteI18nSo>> {

    private static final long serialVersionUID = 1L;

    /** the game tags that saveGameTagI18n saves for siteId */
    private List<SiteGameTagCustomerVo> gameTagList;
    /**
     * Boxed, so it is null until set, and SiteGameTagCustomerVo has no site field of its own, so
     * the tags and this id have to be read together.
     */
    private Integer siteId;

    public List<SiteGameTagCustomerVo> getGameTagList() { return gameTagList; }

    public void setGameTagList(List<SiteGameTagCustomerVo> gameTagList) { this.gameTagList = gameTagList; }

    public Integer getSiteId() { return siteId; }

    public void setSiteId(Integer siteId) { this.siteId = siteId; }
}
