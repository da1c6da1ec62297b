/*
 * A single site account with its VSiteUserAccountSo search, adding nothing to the base value
 * object.
 */
package so.wwb.sportbox.model.manager.sys.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.sys.po.VSiteUserAccount;
import so.wwb.sportbox.model.manager.sys.so.VSiteUserAccountSo;

public class VSiteUserAccountVo extends BaseObjectVo<VSiteUserAccount, VSiteUserAccountSo> {

    private static final long serialVersionUID = 1L;
}
