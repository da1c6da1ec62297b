/*
 * Holds one AuthTransaction with AuthTransactionSo as its search object, so the date and week
 * filters travel with it.
 */
package so.wwb.sportbox.model.merchant.auth.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.merchant.auth.po.AuthTransaction;
import so.wwb.sportbox.model.merchant.auth.so.AuthTransactionSo;

/**
 * A player's money transaction.
 */
public class AuthTransactionVo extends BaseObjectVo<AuthTransaction, AuthTransactionSo> {

    private static final long serialVersionUID = 1L;
}
