/*
 * Pairs one AuthAccount with an AuthAccountSo search object through BaseObjectVo, adding no fields
 * or behavior.
 */
package so.wwb.sportbox.model.merchant.privilege.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.merchant.privilege.po.AuthAccount;
import so.wwb.sportbox.model.merchant.privilege.so.AuthAccountSo;

/**
 * An API player account.
 */
public class AuthAccountVo extends BaseObjectVo<AuthAccount, AuthAccountSo> {

    private static final long serialVersionUID = 1L;
}
