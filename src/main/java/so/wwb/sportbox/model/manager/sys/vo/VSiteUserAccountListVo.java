/*
 * Site accounts found through a VSiteUserAccountSo search, using a generic AbstractQuery with no
 * extra criteria.
 */
package so.wwb.sportbox.model.manager.sys.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.sys.po.VSiteUserAccount;
import so.wwb.sportbox.model.manager.sys.so.VSiteUserAccountSo;

public class VSiteUserAccountListVo extends BaseListVo<VSiteUserAccount, VSiteUserAccountSo, AbstractQuery<VSiteUserAccountSo>> {

    private static final long serialVersionUID = 1L;
}
