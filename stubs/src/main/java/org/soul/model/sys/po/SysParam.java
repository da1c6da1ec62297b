// Stand-in for the in-house framework's system parameter entity (table sys_param): one setting of a module, per site.
package org.soul.model.sys.po;

import org.soul.commons.support.IEntity;

public class SysParam implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String module;
    private String paramType;
    private String paramCode;
    private String paramValue;
    private String defaultValue;
    private String remark;
    private Integer orderNum;
    private Boolean active;
    private Integer siteId;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getModule() { return module; }

    public void setModule(String module) { this.module = module; }

    public String getParamType() { return paramType; }

    public void setParamType(String paramType) { this.paramType = paramType; }

    public String getParamCode() { return paramCode; }

    public void setParamCode(String paramCode) { this.paramCode = paramCode; }

    public String getParamValue() { return paramValue; }

    public void setParamValue(String paramValue) { this.paramValue = paramValue; }

    public String getDefaultValue() { return defaultValue; }

    public void setDefaultValue(String defaultValue) { this.defaultValue = defaultValue; }

    public String getRemark() { return remark; }

    public void setRemark(String remark) { this.remark = remark; }

    public Integer getOrderNum() { return orderNum; }

    public void setOrderNum(Integer orderNum) { this.orderNum = orderNum; }

    public Boolean getActive() { return active; }

    public void setActive(Boolean active) { this.active = active; }

    public Integer getSiteId() { return siteId; }

    public void setSiteId(Integer siteId) { this.siteId = siteId; }
}
