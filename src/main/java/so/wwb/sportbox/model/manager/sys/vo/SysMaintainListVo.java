package so.wwb.sportbox.model.manager.sys.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.sys.po.SysMaintain;
import so.wwb.sportbox.model.manager.sys.so.SysMaintainSo;

/**
 * A site's maintenance records, with the type of the site's owner account (boss, shareholder or merchant).
 */
public class SysMaintainListVo extends BaseListVo<SysMaintain, SysMaintainSo, AbstractQuery<SysMaintainSo>> {

    private static final long serialVersionUID = 1L;

    private String userType;

    public String getUserType() { return userType; }

    public void setUserType(String userType) { this.userType = userType; }
}
