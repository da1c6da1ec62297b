/*
 * Extends the managed-site value object with the inputs and outputs of a site build. The inputs
 * are lists of names per language, operating areas, currencies and languages, and the creating
 * user's id. They also include two game-relation records and separate PC and mobile themes. The
 * outputs are the built SysSite, its domain string and a list of game categories. Every field is a
 * plain property with no default, so each starts null. Request and result share this one instance,
 * and the getters hand out the stored lists themselves rather than copies.
 */
package so.wwb.sportbox.model.manager.sys.vo;

import java.util.List;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.common.po.SiteI18n;
import so.wwb.sportbox.model.manager.common.po.SiteLanguage;
import so.wwb.sportbox.model.manager.common.po.SiteOperateArea;
import so.wwb.sportbox.model.manager.game.po.SysUserGameRelation;
import so.wwb.sportbox.model.manager.sys.po.SiteCurrency;
import so.wwb.sportbox.model.manager.sys.po.SysSite;
import so.wwb.sportbox.model.manager.sys.po.SysTheme;
import so.wwb.sportbox.model.manager.sys.po.VSysSiteManage;
import so.wwb.sportbox.model.manager.sys.so.VSysSiteManageSo;
import so.wwb.sportbox.model.merchant.setting.po.GameCategory;

/**
 * A managed site. Building a site reads the basic form (result = owner, names, areas, currencies, languages,
 * createUser), the net scheme form (quota and open game groups) and the template form (PC and mobile themes); it
 * hands back the new site and its temporary domain.
 */
public class VSysSiteManageVo extends BaseObjectVo<VSysSiteManage, VSysSiteManageSo> {

    private static final long serialVersionUID = 1L;

    /**
     * One SiteI18n per site name, kept in the order the caller supplied.
     */
    private List<SiteI18n> siteNameList;
    private List<SiteOperateArea> siteOperateAreaList;
    private List<SiteCurrency> siteCurrencyList;
    private List<SiteLanguage> siteLanguageList;
    /**
     * An Integer id, so it is null when unset rather than zero.
     */
    private Integer createUser;
    /**
     * Both fields have the same SysUserGameRelation type. Only the field name tells the quota
     * record apart from the record of open groups.
     */
    private SysUserGameRelation sysUserGameRelationsQuota;
    private SysUserGameRelation sysUserGameRelationsOpen;
    /**
     * Two SysTheme records, one for PC and one for mobile, each set on its own.
     */
    private SysTheme pcThemes;
    private SysTheme mobilesThemes;
    /**
     * The site and domain string are output fields. They are null on the way in and filled once a
     * build has run.
     */
    private SysSite sysSite;
    private String siteDomain;
    /**
     * Game categories, held as the merchant setting package's GameCategory records.
     */
    private List<GameCategory> gameCategoryList;

    public List<SiteI18n> getSiteNameList() { return siteNameList; }

    public void setSiteNameList(List<SiteI18n> siteNameList) { this.siteNameList = siteNameList; }

    public List<SiteOperateArea> getSiteOperateAreaList() { return siteOperateAreaList; }

    public void setSiteOperateAreaList(List<SiteOperateArea> siteOperateAreaList) { this.siteOperateAreaList = siteOperateAreaList; }

    public List<SiteCurrency> getSiteCurrencyList() { return siteCurrencyList; }

    public void setSiteCurrencyList(List<SiteCurrency> siteCurrencyList) { this.siteCurrencyList = siteCurrencyList; }

    public List<SiteLanguage> getSiteLanguageList() { return siteLanguageList; }

    public void setSiteLanguageList(List<SiteLanguage> siteLanguageList) { this.siteLanguageList = siteLanguageList; }

    public Integer getCreateUser() { return createUser; }

    public void setCreateUser(Integer createUser) { this.createUser = createUser; }

    public SysUserGameRelation getSysUserGameRelationsQuota() { return sysUserGameRelationsQuota; }

    public void setSysUserGameRelationsQuota(SysUserGameRelation sysUserGameRelationsQuota) { this.sysUserGameRelationsQuota = sysUserGameRelationsQuota; }

    public SysUserGameRelation getSysUserGameRelationsOpen() { return sysUserGameRelationsOpen; }

    public void setSysUserGameRelationsOpen(SysUserGameRelation sysUserGameRelationsOpen) { this.sysUserGameRelationsOpen = sysUserGameRelationsOpen; }

    public SysTheme getPcThemes() { return pcThemes; }

    public void setPcThemes(SysTheme pcThemes) { this.pcThemes = pcThemes; }

    public SysTheme getMobilesThemes() { return mobilesThemes; }

    public void setMobilesThemes(SysTheme mobilesThemes) { this.mobilesThemes = mobilesThemes; }

    public SysSite getSysSite() { return sysSite; }

    public void setSysSite(SysSite sysSite) { this.sysSite = sysSite; }

    public String getSiteDomain() { return siteDomain; }

    public void setSiteDomain(String siteDomain) { this.siteDomain = siteDomain; }

    public List<GameCategory> getGameCategoryList() { return gameCategoryList; }

    public void setGameCategoryList(List<GameCategory> gameCategoryList) { this.gameCategoryList = gameCategoryList; }
}
