/*
 * Builds a merchant's quota summary. queryQuota takes the date map for the VO's time zone, adds
 * the merchant id, asks the mapper for figures per time frame, and turns them into one row per
 * frame. Each row holds the frame code, a bet count and an amount sum, with zeros when the mapper
 * gives nothing usable.
 */
package so.wwb.sportbox.service.stat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.soul.commons.lang.string.StringTool;
import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.stat.MerchantProfileMapper;
import so.wwb.sportbox.iservice.stat.IMerchantProfileService;
import so.wwb.sportbox.model.enums.site.TimeFrameEnum;
import so.wwb.sportbox.model.merchant.auth.so.AuthTransactionSo;
import so.wwb.sportbox.model.merchant.auth.vo.AuthTransactionListVo;
import so.wwb.sportbox.model.stat.po.MerchantProfile;
import so.wwb.sportbox.model.stat.vo.MerchantProfileListVo;
import so.wwb.sportbox.model.stat.vo.MerchantProfileVo;
import so.wwb.sportbox.utils.DateUtil;

public class MerchantProfileService extends BaseService<MerchantProfileMapper, MerchantProfileListVo, MerchantProfileVo, MerchantProfile, Integer> implements
								IMerchantProfileService {

	@Override
	public AuthTransactionListVo queryQuota(AuthTransactionListVo authTransactionListVo) {
		// The date map for this time zone doubles as the query parameters once the merchant id is
		// added.
		Map dateMap = DateUtil.getDateMap(authTransactionListVo.getTimeZone());
		AuthTransactionSo so = authTransactionListVo.getSearch();
		dateMap.put("merchantId", so.getMerchantId());
		Map<String, String> result = mapper.countQuota(dateMap);
		// Five fixed frames; the count list keeps this order.
		String[] timeFrames = { TimeFrameEnum.YESTERDAY.getCode(), TimeFrameEnum.THIS_WEEK.getCode(), TimeFrameEnum.LAST_WEEK.getCode(),
						TimeFrameEnum.THIS_MONTH.getCode(), TimeFrameEnum.LAST_MONTH.getCode() };
		List<Map<String, String>> countList = new ArrayList<>();
		for (String timeFrame : timeFrames) {
			Map<String, String> map = new HashMap<>();
			String value = null;
			String[] sp = null;
			// The value must be non-blank and split into exactly two parts, e.g. "12,-350.5" gives
			// betCount 12 and amountSum 350.5; "12," splits to one part since trailing empties are
			// dropped, so it falls to zeros.
			if (result != null && StringTool.isNotBlank(value = result.get(timeFrame)) && (sp = value.split(",")) != null && sp.length == 2) {
				map.put("timeFrameType", timeFrame);
				map.put("betCount", sp[0]);
				// Every minus sign is removed, so the sum is reported as a magnitude; a blank part
				// like " " becomes "0".
				map.put("amountSum", StringTool.isBlank(sp[1]) ? "0" : sp[1].replace("-", ""));
				countList.add(map);
			} else {
				// A null result, a missing frame or a malformed value still adds a zero row, so
				// the list always has five entries.
				map.put("timeFrameType", timeFrame);
				map.put("betCount", "0");
				map.put("amountSum", "0");
				countList.add(map);
			}
		}
		authTransactionListVo.setCountList(countList);
		return authTransactionListVo;
	}

}
