/*
 * Looks up user ids by data right, turning a UserDataRightEnum value into its subsystem code and
 * permission and passing them to the mapper's queries.
 */
package so.wwb.sportbox.service.manager.permission;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

import so.wwb.sportbox.data.manager.permission.UserDataRightMapper;
import so.wwb.sportbox.iservice.manager.permission.IUserDataRightService;
import so.wwb.sportbox.model.enums.user.UserDataRightEnum;

/**
 * 
 * SysUserDataRight操作逻辑类,可以自定义其它方法 <br/>
 * 
 */
public class UserDataRightService implements IUserDataRightService {

	@Autowired
	private UserDataRightMapper userDataRightMapper;

	@Override
	public List<String> userIdsByDataRight(UserDataRightEnum userDataRightEnum) {
		return userDataRightMapper.userIdsByDataRight(
				userDataRightEnum.getSubSysCode(),
				userDataRightEnum.getPermission());
	}

	@Override
	public List<String> userIdsReceive(UserDataRightEnum userDataRightEnum,
			Integer ownerId) {
		// Same lookup as userIdsByDataRight, with the owner id passed as a third argument; how it
		// filters is decided by the mapper query.
		return userDataRightMapper.userIdsReceive(
				userDataRightEnum.getSubSysCode(),
				userDataRightEnum.getPermission(), ownerId);
	}

}
