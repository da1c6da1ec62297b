package so.wwb.sportbox.data.manager.permission;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Users that hold a data right: a resource (subsystem code + permission) granted to one of their roles.
 */
public interface UserDataRightMapper {

    /** The ids (as text) of every user holding the right. */
    List<String> userIdsByDataRight(@Param("subSysCode") String subSysCode, @Param("permission") String permission);

    /** The ids (as text) of the users owned by ownerId that hold the right. */
    List<String> userIdsReceive(@Param("subSysCode") String subSysCode, @Param("permission") String permission,
                                @Param("ownerId") Integer ownerId);
}
