/*
 * Remark service with a paged lookup of remarks for one entity user, an upsert of a single remark,
 * and a passthrough query. The search object's page size and offset are taken from the vo's paging
 * only when the caller left them unset.
 */
package so.wwb.sportbox.service.manager.sys;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.soul.commons.lang.string.StringTool;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.manager.sys.RemarkMapper;
import so.wwb.sportbox.iservice.merchant.site.IRemarkService;
import so.wwb.sportbox.model.master.player.po.Remark;
import so.wwb.sportbox.model.master.player.so.RemarkSo;
import so.wwb.sportbox.model.master.player.vo.RemarkListVo;
import so.wwb.sportbox.model.master.player.vo.RemarkVo;

/**
 * @description Service实现 - 备注信息
 */
public class RemarkService extends BaseService<RemarkMapper, RemarkListVo, RemarkVo, Remark, Integer> implements IRemarkService {

	@Override
	public RemarkListVo searchByPaging(RemarkListVo remarkListVo) {
		// Without an entity user id no query runs, and the vo comes back with its result
		// untouched.
		if(remarkListVo.getSearch().getEntityUserId() == null){
			return remarkListVo;
		}
		if(remarkListVo.getSearch().getPageSize() == null){
			remarkListVo.getSearch().setPageSize(remarkListVo.getPaging().getPageSize());
		}
		if(remarkListVo.getSearch().getFromCount() == null){
			// Row offset from a 1-based page number: page 3 with page size 20 gives (3 - 1) * 20 =
			// 40.
			remarkListVo.getSearch().setFromCount((remarkListVo.getPaging().getPageNumber() - 1) * remarkListVo.getPaging().getPageSize());
		}
		if(StringTool.isBlank(remarkListVo.getSearch().getRemarkType())){

			// Blank or whitespace-only types reach the mapper as null instead of as text.
			remarkListVo.getSearch().setRemarkType(null);
		}
		List<Remark> remarks = mapper.searchByPageSize(remarkListVo);
		remarkListVo.setResult(remarks);
		return remarkListVo;
	}

	@Override
	public RemarkVo saveOrUpdateRemark(RemarkVo remarkVo) {
		Remark remark = remarkVo.getResult();
		// The update targets only rows that match model, remarkType, entityId and id together.
		// Only content and operator fields are overwritten.
		Criteria criteria = Criteria.add("model",Operator.EQ,remark.getModel())
		.addAnd("remarkType", Operator.EQ, remark.getRemarkType())
		.addAnd("entityId",Operator.EQ,remark.getEntityId())
		.addAnd("id",Operator.EQ,remark.getId());
		Map<String,Object> properties = new HashMap<>(3);
		properties.put("remarkContent",remark.getRemarkContent());
		properties.put("operatorId",remark.getOperatorId());
		properties.put("operator",remark.getOperator());
		int count = mapper.batchUpdateProperties(criteria,properties);
		// When no row matched, the whole remark is inserted instead, so the call works as an
		// upsert.
		if(count == 0){
			mapper.insert(remark);
		}
		return remarkVo;
		
	}

	@Override
	public List<Integer> searchPlayerRemark(RemarkVo remarkVo) {
		return mapper.searchPlayerRemark(remarkVo);
	}

}
