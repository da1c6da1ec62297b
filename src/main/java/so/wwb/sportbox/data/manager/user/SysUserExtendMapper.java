package so.wwb.sportbox.data.manager.user;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.soul.data.rdb.mybatis.IBaseMapper;
import org.soul.model.security.privilege.po.SysUserRole;

import so.wwb.sportbox.model.game.so.VSysUserExtendWalletSo;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;
import so.wwb.sportbox.model.manager.user.vo.SysUserExtendListVo;

public interface SysUserExtendMapper extends IBaseMapper<SysUserExtend, Integer> {

    /** The ids of the owner's users of the type that have no game group link of the group type, by id. */
    List<Integer> searchNoGameGroupRelation(@Param("ownerId") Integer ownerId, @Param("userType") String userType,
                                            @Param("groupType") String groupType);

    /** The account and the accounts above it (following owner_id), the account first. */
    List<SysUserExtend> findOwner(Integer id);

    /** Adds one to the account's failed logins; the rows changed. */
    int incLoginErrorTimes(Integer id);

    int batchInsertUserRole(List<SysUserRole> userRoles);

    /** Removes every role of the account; the rows removed. */
    int deleteSysUserRole(Integer userId);

    /**
     * The account, when the current user may see it: a boss (or boss sub-account) sees every account, anyone else
     * its main account (mainId), the accounts it owns and those below it (parentIds); otherwise null.
     */
    SysUserExtend searchUser(@Param("id") Integer id, @Param("mainId") Integer mainId, @Param("userType") String userType);

    /**
     * Writes the editable non-null properties of the user (name, status, freeze, locale, currency, time zone,
     * quotas, login errors, update fields) to its account, under the visibility rule of searchUser; with isThaw the
     * freeze end and reason are cleared. False when no visible account matched.
     */
    boolean updateSysUserExtend(@Param("user") SysUserExtend user, @Param("mainId") Integer mainId,
                                @Param("userType") String userType, @Param("isThaw") boolean isThaw);

    /** Writes status and update user (and update time, now when not given) of the account search.id. */
    int updateStatusAndUpdateUser(VSysUserExtendWalletSo search);

    /** The owner (shareholder) code of the merchant with the code, or null. */
    String getShareholderCodeByMerchantCode(String merchantCode);

    /** How many accounts have the user name. */
    long countUserName(String username);

    /** The site id of the (first) account with the code, as text, or null. */
    String getSiteIdByCode(String code);

    /** How many shareholder accounts match the search's non-null id, username and code. */
    int isShareholderUsers(SysUserExtendListVo listVo);

    /** The subsystem code of the user. */
    String userSubsysCode(Integer userId);
}
