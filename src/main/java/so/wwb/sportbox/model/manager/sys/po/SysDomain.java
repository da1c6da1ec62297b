/*
 * Carries one domain row as mutable properties. They fall into groups: naming and address (code,
 * name, domain, pageUrl, type), ownership (site, user, subsystem, rank), Boolean state flags,
 * resolveStatus and sort, and create and update audit stamps. Each accessor reads or writes its
 * field directly, with no validation or defaults, so every field of a new instance is null until a
 * setter runs. VSysDomain's fields all reappear here with the same names and types, so a submitted
 * domain copies over field by field.
 */
package so.wwb.sportbox.model.manager.sys.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * A domain of a site and subsystem (front, back office, agent or game address), with its resolve and default state.
 */
public class SysDomain implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String code;
    private String name;
    private String domain;
    private String pageUrl;
    private String type;
    /**
     * siteId and sysUserId are boxed Integers. Two Integer 200 values are distinct objects, so ==
     * gives false; compare them with equals.
     */
    private Integer siteId;
    private Integer sysUserId;
    private String subsysCode;
    /**
     * The Boolean fields from here through buildIn are boxed, so each one can be true, false or
     * null. if (getIsEnable()) throws NullPointerException when the flag is unset, while
     * Boolean.TRUE.equals(getIsEnable()) treats null as false.
     */
    private Boolean isForAllRank;
    /**
     * This class does not tie rankId to isForAllRank, so setting one leaves the other as it was.
     */
    private Integer rankId;
    private Boolean isDefault;
    private Boolean isTemp;
    private Boolean isEnable;
    private Boolean isDeleted;
    private Boolean buildIn;
    /**
     * resolveStatus is free text here; compare it with equals on a constant, which does not throw
     * when it is null.
     */
    private String resolveStatus;
    private Integer sort;
    private Date createTime;
    private Integer createUser;
    private Date updateTime;
    private Integer updateUser;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getDomain() { return domain; }

    public void setDomain(String domain) { this.domain = domain; }

    public String getPageUrl() { return pageUrl; }

    public void setPageUrl(String pageUrl) { this.pageUrl = pageUrl; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public Integer getSiteId() { return siteId; }

    public void setSiteId(Integer siteId) { this.siteId = siteId; }

    public Integer getSysUserId() { return sysUserId; }

    public void setSysUserId(Integer sysUserId) { this.sysUserId = sysUserId; }

    public String getSubsysCode() { return subsysCode; }

    public void setSubsysCode(String subsysCode) { this.subsysCode = subsysCode; }

    public Boolean getIsForAllRank() { return isForAllRank; }

    public void setIsForAllRank(Boolean isForAllRank) { this.isForAllRank = isForAllRank; }

    public Integer getRankId() { return rankId; }

    public void setRankId(Integer rankId) { this.rankId = rankId; }

    public Boolean getIsDefault() { return isDefault; }

    public void setIsDefault(Boolean isDefault) { this.isDefault = isDefault; }

    public Boolean getIsTemp() { return isTemp; }

    public void setIsTemp(Boolean isTemp) { this.isTemp = isTemp; }

    public Boolean getIsEnable() { return isEnable; }

    public void setIsEnable(Boolean isEnable) { this.isEnable = isEnable; }

    public Boolean getIsDeleted() { return isDeleted; }

    public void setIsDeleted(Boolean isDeleted) { this.isDeleted = isDeleted; }

    public Boolean getBuildIn() { return buildIn; }

    public void setBuildIn(Boolean buildIn) { this.buildIn = buildIn; }

    public String getResolveStatus() { return resolveStatus; }

    public void setResolveStatus(String resolveStatus) { this.resolveStatus = resolveStatus; }

    public Integer getSort() { return sort; }

    public void setSort(Integer sort) { this.sort = sort; }

    /**
     * getCreateTime and getUpdateTime return the stored Date object itself, so calling setTime on
     * the result changes this entity; copy the Date first when a separate value is needed.
     */
    public Date getCreateTime() { return createTime; }

    public void setCreateTime(Date createTime) { this.createTime = createTime; }

    public Integer getCreateUser() { return createUser; }

    public void setCreateUser(Integer createUser) { this.createUser = createUser; }

    public Date getUpdateTime() { return updateTime; }

    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }

    public Integer getUpdateUser() { return updateUser; }

    public void setUpdateUser(Integer updateUser) { this.updateUser = updateUser; }
}
