/*
 * Declares the account service on SysUserExtend, typed with SysUserExtendListVo and
 * SysUserExtendVo. Its calls fall into two groups. Back-office work takes a PassportVo, a vo, or a
 * vo plus the acting user. Partner-API calls each take one envelope param and answer with the
 * shared Response.
 */
package so.wwb.sportbox.iservice.manager.user;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.soul.commons.bean.Pair;
import org.soul.iservice.support.IBaseService;
import org.soul.model.passport.vo.PassportVo;
import org.soul.model.security.privilege.po.SysUser;
import org.soul.model.security.privilege.vo.SysUserStatusVo;
import org.soul.model.security.privilege.vo.SysUserVo;

import so.wwb.sportbox.model.game.vo.VSysUserExtendWalletVo;
import so.wwb.sportbox.model.manager.api.envelope.param.BalanceParam;
import so.wwb.sportbox.model.manager.api.envelope.param.CheckParam;
import so.wwb.sportbox.model.manager.api.envelope.param.LoginParam;
import so.wwb.sportbox.model.manager.api.envelope.param.RegisterParam;
import so.wwb.sportbox.model.manager.api.envelope.param.TransactionParam;
import so.wwb.sportbox.model.manager.api.envelope.result.Response;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;
import so.wwb.sportbox.model.manager.user.vo.SysUserExtendListVo;
import so.wwb.sportbox.model.manager.user.vo.SysUserExtendVo;

/**
 * Back-office accounts (permissions, status, create/edit/delete, the account cache) and the partner API's player
 * wallet calls.
 */
public interface ISysUserExtendService extends IBaseService<SysUserExtendListVo, SysUserExtendVo, SysUserExtend, Integer> {

    /**
     * Returns a Set, so each permission string appears once.
     */
    Set<String> findPermissions(PassportVo sysUserVo);

    /**
     * Maps each String key to a Pair of a String and a Boolean.
     */
    Map<String, Pair<String, Boolean>> findPermissionMapping(PassportVo sysUserVo);

    SysUserStatusVo getStatus(PassportVo passportVo);

    /**
     * Returns an int rather than the vo it was given.
     */
    int incLoginErrorTimes(SysUserExtendVo vo);

    /** Every account keyed by its codeOwner ("OWNERCODE:CODE"), for CacheBase.getSysUser. */
    Map<String, SysUserExtend> load();

    /**
     * Returns the matching rows as a plain List, not as the list vo it takes.
     */
    List<SysUserExtend> listSysUserByUserTypeAndOwnerCode(SysUserExtendListVo sysUserExtendListVo);

    SysUserExtendVo saveSysUser(SysUserExtendVo vo);

    /**
     * Takes the same list vo type as listSysUserByUserTypeAndOwnerCode and also returns a List of
     * SysUserExtend.
     */
    List<SysUserExtend> AngerCode(SysUserExtendListVo sysUserExtendListVo);

    /**
     * Each of the five partner-API calls here takes its own param type and answers with the
     * Response envelope.
     */
    Response register(RegisterParam registerParam);

    Response getBalance(BalanceParam param);

    Response checkTransfer(CheckParam checkParam);

    Response login(LoginParam loginParam);

    Response transaction(TransactionParam transactionParam);

    /**
     * Returns a Number, which leaves the concrete numeric type to the implementation.
     */
    Number todayIntoTotal(VSysUserExtendWalletVo vo);

    /**
     * Takes and returns a VSysUserExtendWalletVo, the wallet view type rather than
     * SysUserExtendVo.
     */
    VSysUserExtendWalletVo updateStatusAndUpdateUser(VSysUserExtendWalletVo objectVo);

    /**
     * Maps one String code to another String code.
     */
    String getShareholderCodeByMerchantCode(String merchantCode);

    /**
     * Returns a long count for the given username.
     */
    long countUserName(String username);

    SysUserExtendVo deleteSysUser(SysUserExtendVo sysUserExtendVo);

    /**
     * This method and viewSysUser, editAccount and updateSysUser take the acting user as nowUser
     * alongside the vo.
     */
    SysUserExtendVo getSysUserExtend(SysUserExtendVo sysUserExtendVo, SysUserExtend nowUser);

    /**
     * Takes the target SysUserExtend and a boolean isThaw besides the vo.
     */
    SysUserExtendVo updateSysUserExtend(SysUserExtendVo sysUserExtendVo, SysUserExtend sysUserExtend, boolean isThaw);

    SysUserExtendVo viewSysUser(SysUserExtendVo sysUserExtendVo, SysUserExtend nowUser);

    SysUserExtendVo editAccount(SysUserExtendVo sysUserExtendVo, SysUserExtend nowUser);

    SysUserExtendVo updateSysUser(SysUserExtendVo vo, SysUserExtend nowUser);

    /**
     * Takes a SysUserVo and returns a SysUser, not the extended record.
     */
    SysUser findByUsername(SysUserVo user);

    /**
     * Returns the site id as a String, not an Integer.
     */
    String getSiteIdByCode(String code);

    /**
     * Answers with an int rather than a boolean.
     */
    int isShareholderUsers(SysUserExtendListVo sysUserExtendListVo);

    /**
     * Takes a user id and a relationSearch flag and returns a List of vos rather than a list vo.
     */
    List<SysUserExtendVo> searchUsersAndSiteByKickout(Integer userId, boolean relationSearch);
}
