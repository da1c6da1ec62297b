package so.wwb.sportbox.data.merchant.auth;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.api.envelope.param.CheckParam;
import so.wwb.sportbox.model.manager.api.envelope.result.CheckTransaction;
import so.wwb.sportbox.model.merchant.auth.po.AuthTransaction;

public interface AuthTransactionMapper extends IBaseMapper<AuthTransaction, Integer> {

    /** The transaction with the param's number, or null. */
    CheckTransaction checkTransaction(CheckParam checkParam);
}
