package so.wwb.sportbox.model.merchant.auth.so;

import so.wwb.sportbox.model.merchant.auth.po.AuthTransaction;

public class AuthTransactionSo extends AuthTransaction {

    private static final long serialVersionUID = 1L;
}
