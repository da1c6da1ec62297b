/*
 * Extends the BaseObjectVo for one TyResult and its TyResultSo with two String codes and a
 * SysUserExtend. All three are plain nullable fields with no checks, so any use of them depends on
 * a caller having set them first.
 */
package so.wwb.sportbox.model.manager.match.vo;

import org.soul.model.common.BaseObjectVo;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.manager.match.so.TyResultSo;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;

/**
 * One match result, with the code and code type of who settles and the operating back-office user.
 */
public class TyResultVo extends BaseObjectVo<TyResult, TyResultSo> {

    private static final long serialVersionUID = 1L;

    private String code;
    private String codeType;
    /**
     * The setter stores the object reference as given.
     */
    private SysUserExtend sysUserExtend;

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public String getCodeType() { return codeType; }

    public void setCodeType(String codeType) { this.codeType = codeType; }

    public SysUserExtend getSysUserExtend() { return sysUserExtend; }

    public void setSysUserExtend(SysUserExtend sysUserExtend) { this.sysUserExtend = sysUserExtend; }
}
