package so.wwb.sportbox.iservice.stat;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.merchant.auth.vo.AuthTransactionListVo;
import so.wwb.sportbox.model.stat.po.MerchantProfile;
import so.wwb.sportbox.model.stat.vo.MerchantProfileListVo;
import so.wwb.sportbox.model.stat.vo.MerchantProfileVo;

public interface IMerchantProfileService extends IBaseService<MerchantProfileListVo, MerchantProfileVo, MerchantProfile, Integer> {

    /** A merchant's bet count and amount for yesterday, this and last week, this and last month. */
    AuthTransactionListVo queryQuota(AuthTransactionListVo authTransactionListVo);
}
