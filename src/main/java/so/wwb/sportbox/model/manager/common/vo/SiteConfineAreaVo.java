/*
 * Groups a site's registration settings as separate SysParam objects, plus an id and a string for
 * the field order, on top of AbstractBaseVo. It only holds references and checks nothing, so any
 * of them may be null.
 */
package so.wwb.sportbox.model.manager.common.vo;

import org.soul.commons.init.context.AbstractBaseVo;
import org.soul.model.sys.po.SysParam;

/**
 * A site's player registration settings (sys_param rows): registration address, IP limits, phone and mail
 * requirements, and the registration field order (the param with id paramId).
 */
public class SiteConfineAreaVo extends AbstractBaseVo {

    private static final long serialVersionUID = 1L;

    /**
     * Each SysParam field holds a whole row by reference; the getters hand back the same instance,
     * so changes made through them show up in this vo.
     */
    private SysParam regAddressParam;
    private SysParam ipRegIntervalParam;
    private SysParam ipDayMaxRegNumParam;
    private SysParam phoneParam;
    private SysParam mailParam;
    /**
     * paramId and fieldSortStr are plain values, unlike the five SysParam fields above: only an id
     * and a string are held, not the row itself.
     */
    private Integer paramId;
    private String fieldSortStr;

    public SysParam getRegAddressParam() { return regAddressParam; }

    public void setRegAddressParam(SysParam regAddressParam) { this.regAddressParam = regAddressParam; }

    public SysParam getIpRegIntervalParam() { return ipRegIntervalParam; }

    public void setIpRegIntervalParam(SysParam ipRegIntervalParam) { this.ipRegIntervalParam = ipRegIntervalParam; }

    public SysParam getIpDayMaxRegNumParam() { return ipDayMaxRegNumParam; }

    public void setIpDayMaxRegNumParam(SysParam ipDayMaxRegNumParam) { this.ipDayMaxRegNumParam = ipDayMaxRegNumParam; }

    public SysParam getPhoneParam() { return phoneParam; }

    public void setPhoneParam(SysParam phoneParam) { this.phoneParam = phoneParam; }

    public SysParam getMailParam() { return mailParam; }

    public void setMailParam(SysParam mailParam) { this.mailParam = mailParam; }

    public Integer getParamId() { return paramId; }

    public void setParamId(Integer paramId) { this.paramId = paramId; }

    public String getFieldSortStr() { return fieldSortStr; }

    public void setFieldSortStr(String fieldSortStr) { this.fieldSortStr = fieldSortStr; }
}
