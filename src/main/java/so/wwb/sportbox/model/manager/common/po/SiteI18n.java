package so.wwb.sportbox.model.manager.common.po;

import org.soul.commons.support.IEntity;

import so.wwb.sportbox.model.cache.SportCacheKey;

/**
 * One translated text of a site: module, type and key name the text, locale its language.
 */
public class SiteI18n implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer siteId;
    private String module;
    private String type;
    private String key;
    private String locale;
    private String value;
    private Boolean builtIn;
    private String remark;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getSiteId() { return siteId; }

    public void setSiteId(Integer siteId) { this.siteId = siteId; }

    public String getModule() { return module; }

    public void setModule(String module) { this.module = module; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public String getKey() { return key; }

    public void setKey(String key) { this.key = key; }

    public String getLocale() { return locale; }

    public void setLocale(String locale) { this.locale = locale; }

    public String getValue() { return value; }

    public void setValue(String value) { this.value = value; }

    public Boolean getBuiltIn() { return builtIn; }

    public void setBuiltIn(Boolean builtIn) { this.builtIn = builtIn; }

    public String getRemark() { return remark; }

    public void setRemark(String remark) { this.remark = remark; }

    /** The cache entry the text belongs to: site, module and type. */
    public String getCacheKey() {
        return SportCacheKey.getCacheKey(String.valueOf(siteId), module, type);
    }

    /** The text's key inside its cache entry: key and locale. */
    public String getCacheKeyLocale() {
        return SportCacheKey.getCacheKey(key, locale);
    }
}
