/*
 * Audit-log queries built on the inherited SysAuditLogService. Each method casts the inherited
 * mapper to SysAuditLogMapper to reach its paging, counting and operator-id queries. The player
 * lookup always returns one fixed page, while the general search fills in the caller's own paging
 * object.
 */
package so.wwb.sportbox.service.manager.sys;

import java.util.List;

import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.commons.query.sort.Order;
import org.soul.data.mapper.sys.SysAuditLogMapper;
import org.soul.model.sys.po.SysAuditLog;
import org.soul.model.sys.so.SysAuditLogSo;
import org.soul.model.sys.vo.SysAuditLogListVo;
import org.soul.service.sys.SysAuditLogService;

import so.wwb.sportbox.iservice.manager.sys.ICustomSysAuditLogService;
import so.wwb.sportbox.model.ModuleType;
import so.wwb.sportbox.model.enums.user.UserTypeEnum;

public class CustomSysAuditLogService extends SysAuditLogService implements ICustomSysAuditLogService {

	@Override
	public List<SysAuditLog> searchPlayerLoginLog(SysAuditLogListVo sysAuditLogListVo) {
		// Matches only login entries for one operator. pagingSearch with page 1 and size 10
		// returns at most the ten newest entries by operateTime.
		Criteria criteria = Criteria.add("operatorId", Operator.EQ, sysAuditLogListVo.getSearch().getOperatorId())
				.addAnd("moduleType", Operator.EQ, ModuleType.PASSPORT_LOGIN.getCode());
		return ((SysAuditLogMapper) mapper).pagingSearch(criteria, 1, 10, new Order[]{Order.desc("operateTime")});
	}

	@Override
	public List<Integer> searchOperatorIdByIp(SysAuditLogSo so) {
		return ((SysAuditLogMapper)mapper).queryOperatorId(so);
	}

	@Override
	public SysAuditLogListVo searchSysAuditLog(SysAuditLogListVo vo) {
		Order[] orders = vo.getQuery().getOrders();
		// Falls back to newest-first when the caller gave no sort order.
		if(orders.length == 0){
			orders = new Order[]{Order.desc("operateTime")};
		}
		// Leaves out entries whose operator user type is the player code.
		Criteria criteria = vo.getQuery().byEntityUserIdOrOperatorId()
				.addAnd("operatorUserType", Operator.NE, UserTypeEnum.PLAYER.getCode());
		// The total is counted with the same criteria before the page is fetched, and cal runs
		// only after both are set on the paging object.
		long count = ((SysAuditLogMapper)mapper).count(criteria);
		vo.getPaging().setTotalCount((int)count);
		List<SysAuditLog> search = ((SysAuditLogMapper)mapper).pagingSearch(criteria, vo.getPaging().getPageNumber(), vo.getPaging().getPageSize(), orders);
		vo.setResult(search);
		vo.getPaging().cal();
		return vo;
	}
}
