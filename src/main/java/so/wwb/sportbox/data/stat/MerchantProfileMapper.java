package so.wwb.sportbox.data.stat;

import java.util.Map;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.stat.po.MerchantProfile;

public interface MerchantProfileMapper extends IBaseMapper<MerchantProfile, Integer> {

    /**
     * A merchant's bets per time frame, from the dates of DateUtil.getDateMap and "merchantId": one value
     * "betCount,betAmount" per TimeFrameEnum code (yesterday to last month).
     */
    Map<String, String> countQuota(Map<String, Object> dateMap);
}
