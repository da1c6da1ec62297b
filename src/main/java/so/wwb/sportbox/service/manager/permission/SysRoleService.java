/*
 * Manages roles on top of the generic base service. A role is deleted only when no user holds it,
 * and a role name is checked against the other names in its subsystem. Deletion goes through the
 * user-role and role-resource mappers, while the name check counts rows through the role mapper.
 */
package so.wwb.sportbox.service.manager.permission;

import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.data.mapper.security.privilege.SysResourceMapper;
import org.soul.data.mapper.security.privilege.SysRoleMapper;
import org.soul.data.mapper.security.privilege.SysRoleResourceMapper;
import org.soul.data.mapper.security.privilege.SysUserRoleMapper;
import org.soul.service.support.BaseService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

import so.wwb.sportbox.data.manager.permission.MSysRoleMapper;
import so.wwb.sportbox.iservice.manager.permission.ISysRoleService;
import so.wwb.sportbox.model.master.setting.po.SysRole;
import so.wwb.sportbox.model.master.setting.so.SysRoleSo;
import so.wwb.sportbox.model.master.setting.vo.SysRoleListVo;
import so.wwb.sportbox.model.master.setting.vo.SysRoleVo;

/**
 * 
 * SysRole操作逻辑类,可以自定义其它方法 <br/>
 * 
 */
public class SysRoleService extends
		BaseService<MSysRoleMapper, SysRoleListVo, SysRoleVo, SysRole, Integer>
		implements ISysRoleService {

	@Autowired
	private SysRoleResourceMapper sysRoleResourceMapper;

	@Autowired
	private SysUserRoleMapper sysUserRoleMapper;

	@Autowired
	private SysRoleMapper sysRoleMapper;

	@Autowired
	private SysResourceMapper sysResourceMapper;

	@Override
	@Transactional
	public boolean deleteRole(SysRoleVo vo) {
		// 按角色的roleId来判断，如果用户中对应上了，那不允许删除的。

		long userRoleSize = sysUserRoleMapper.count(Criteria.add("roleId",
				Operator.EQ, vo.getSearch().getId()));
		// Any user still linked to the role blocks deletion; false is returned and nothing is
		// removed.
		if (userRoleSize > 0) {
			return false;
		} else {
			// Resource links are removed before the role itself, and the transaction makes both
			// deletes succeed or fail together.
			this.sysRoleResourceMapper.batchDeleteCriteria(Criteria.add(
					"roleId", Operator.EQ, vo.getSearch().getId()));
			mapper.delete(vo.getSearch().getId());
			return true;
		}
	}

	@Override
	public String checkSameRoleName(SysRoleVo vo) {

		// Example: editing role 7 named "ops" in subsystem A, with no other role there called
		// "ops", gives a count of 0 and "true"; a second role 9 named "ops" in A would give
		// "false".
		Criteria criteria = Criteria.add("name", Operator.EQ,
				vo.getSearch().getName()).addAnd("subsysCode", Operator.EQ,
				vo.getSearch().getSubsysCode());
		if (vo.getSearch().getId() != null) {
			criteria = criteria.addAnd("id", Operator.NE, vo.getSearch().getId());
		}
		long sysRoleSize = sysRoleMapper.count(criteria);
		// Any other role sharing the name in one subsystem counts as a clash; a role being edited
		// is not counted against itself. The result is a string, not a boolean.
		if (sysRoleSize > 0) {
			return "false";
		} else {
			return "true";
		}
	}

}
