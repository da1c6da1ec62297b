/*
 * Saves groups of site system parameters carried in settings value objects, and finds one
 * parameter by module, type and code. Each save takes SysParam objects from the passed vo and
 * hands them to the inherited mapper, along with the property names the update should cover. The
 * methods do not depend on each other.
 */
package so.wwb.sportbox.service.manager.permission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.soul.commons.lang.string.StringTool;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.commons.query.sort.Order;
import org.soul.data.mapper.sys.SysParamMapper;
import org.soul.model.sys.po.SysParam;
import org.soul.model.sys.so.SysParamSo;
import org.soul.model.sys.vo.SysParamVo;
import org.soul.service.sys.SysParamService;
import org.springframework.transaction.annotation.Transactional;

import so.wwb.sportbox.iservice.manager.user.ISiteSysParamService;
import so.wwb.sportbox.model.manager.common.vo.SiteConfineAreaVo;
import so.wwb.sportbox.model.manager.common.vo.SiteConfineIpVo;

/**
 * 
 * SysParam操作逻辑类,可以自定义其它方法 <br/>
 * 
 */
public class SiteSysParamService extends SysParamService implements ISiteSysParamService {

	@Override
	public void savePlayerSetting(SiteConfineAreaVo siteConfineAreaVo) {
		SysParam ipDayMaxRegNum = siteConfineAreaVo.getIpDayMaxRegNumParam();
		SysParam regAddress = siteConfineAreaVo.getRegAddressParam();
		// An empty or null register address is saved as "register"; any other value is written
		// back unchanged.
		regAddress.setParamValue(StringTool.isEmpty(regAddress.getParamValue())?"register":regAddress.getParamValue());
		List<SysParam> sysParamList = new ArrayList<SysParam>();
		sysParamList.add(regAddress);
		sysParamList.add(siteConfineAreaVo.getIpRegIntervalParam());
		sysParamList.add(ipDayMaxRegNum);
		mapper.batchUpdateOnly(sysParamList, new String[]{"paramValue"});
		
		List<SysParam> sysParamList1 = new ArrayList<SysParam>();
		sysParamList1.add(siteConfineAreaVo.getPhoneParam());
		sysParamList1.add(siteConfineAreaVo.getMailParam());
		// Phone and mail form a second batch because their active flag is saved as well as their
		// value.
		mapper.batchUpdateOnly(sysParamList1, new String[]{"paramValue", "active"});

		// A fresh object holding only the id and the field sort string, so only that row's
		// paramValue is written.
		SysParam param = new SysParam();
		param.setId(siteConfineAreaVo.getParamId());
		param.setParamValue(siteConfineAreaVo.getFieldSortStr());
		mapper.updateOnly(param, new String[]{"paramValue"});
	}

	/* 
	 * 注册设置推广保存
	 */
	@Override
	@Transactional
	public Long batchUpdateRecommended(SiteConfineIpVo siteConfineIpVo) {

		SysParam isReward = siteConfineIpVo.getIsReward();
		// The reward switch saves both its flag and its value; the bonus entry below saves only
		// its flag.
		mapper.updateOnly(isReward,new String[]{"active", "paramValue"});
		SysParam bonus = siteConfineIpVo.getBonus();
		mapper.updateOnly(bonus,new String[]{"active"});
		List<SysParam> list = new ArrayList<SysParam>();
		SysParam audit=siteConfineIpVo.getAudit();
		SysParam rewardTheWay=siteConfineIpVo.getRewardTheWay();
		SysParam rewardMoney=siteConfineIpVo.getRewardMoney();
		SysParam bonusTrading = siteConfineIpVo.getBonusTrading();
		SysParam bonusBonusMax = siteConfineIpVo.getBonusBonusMax();
		
		SysParam bonusAudit = siteConfineIpVo.getBonusAudit();
		// The bonus JSON arrives as a bare id and string, so a SysParam is built for it before it
		// joins the batch.
		SysParam bunusJson = new SysParam();
		bunusJson.setId(siteConfineIpVo.getBonusJsonId());
		bunusJson.setParamValue(siteConfineIpVo.getBonusJson());
		list.add(bunusJson);
		list.add(bonusAudit);
		list.add(audit);
		list.add(rewardTheWay);
		list.add(rewardMoney);
		list.add(bonusTrading);
		list.add(bonusBonusMax);
		// 批量更新
		long count = mapper.batchUpdateOnly(list, new String[] { "paramValue" });

		// The count covers only the seven-item batch, not the two single updates above.
		return count;
	}

	@Override
	public void saveServiceTrems(SiteConfineAreaVo siteConfineAreaVo) {
		// Unlike savePlayerSetting, phone and mail are saved here by value only.
		List<SysParam> sysParamList = new ArrayList<SysParam> ();
		sysParamList.add(siteConfineAreaVo.getPhoneParam());
		sysParamList.add(siteConfineAreaVo.getMailParam());
		mapper.batchUpdateOnly(sysParamList,new String[]{"paramValue"});
	}

	@Override
	public SysParamVo searchByModuleTypeCode(SysParamVo sysParamVo) {
		Criteria criteria = Criteria.and(Criteria.add("module", Operator.EQ, sysParamVo.getSearch().getModule()),
				Criteria.add("paramType", Operator.EQ, sysParamVo.getSearch().getParamType()),
				Criteria.add("paramCode", Operator.EQ, sysParamVo.getSearch().getParamCode()));
		List<SysParam> list = mapper.search(criteria, new Order[] {});
		// With no match the vo's result is left as it was; with several matches, the first one
		// listed is used, since no sort is given.
		if (null != list && list.size() > 0) {
			sysParamVo.setResult(list.get(0));
		}
		return sysParamVo;
	}

	@Override
	@Transactional
	public void uploadTone(SysParamVo vo) {
        // Only paramValue is put in the map, so nothing else on the row changes; vo.getResult()
        // must not be null.
        Map<String,Object> updatePorperties = new HashMap<String,Object>();
        updatePorperties.put("paramValue", vo.getResult().getParamValue());
		mapper.updateProperties(vo.getResult().getId(),updatePorperties);
	}
	
	@Override
    @Transactional
    public void uploadActive(SysParamVo vo) {
	    // Same as uploadTone, but writes only the active flag.
	    Map<String,Object> updatePorperties = new HashMap<String,Object>();
        updatePorperties.put("active", vo.getResult().getActive());
        mapper.updateProperties(vo.getResult().getId(),updatePorperties);
    }

}
