/*
 * Ties AuthAccount rows, AuthAccountSo criteria and an AbstractQuery over them into the BaseListVo
 * list container, declaring no fields of its own.
 */
package so.wwb.sportbox.model.merchant.privilege.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.merchant.privilege.po.AuthAccount;
import so.wwb.sportbox.model.merchant.privilege.so.AuthAccountSo;

/**
 * API player accounts.
 */
public class AuthAccountListVo extends BaseListVo<AuthAccount, AuthAccountSo, AbstractQuery<AuthAccountSo>> {

    private static final long serialVersionUID = 1L;
}
