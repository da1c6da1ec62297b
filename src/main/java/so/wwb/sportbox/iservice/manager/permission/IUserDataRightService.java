package so.wwb.sportbox.iservice.manager.permission;

import java.util.List;

import so.wwb.sportbox.model.enums.user.UserDataRightEnum;

/** Who holds a data right (the receivers of back-office pushes). */
public interface IUserDataRightService {

    /** The ids of the users holding the right. */
    List<String> userIdsByDataRight(UserDataRightEnum userDataRightEnum);

    /** The ids of the users owned by ownerId holding the right. */
    List<String> userIdsReceive(UserDataRightEnum userDataRightEnum, Integer ownerId);
}
