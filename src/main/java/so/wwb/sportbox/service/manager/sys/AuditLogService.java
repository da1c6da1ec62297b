/*
 * Answers audit-log list queries for a layered account tree of boss, shareholder, merchant and
 * agent accounts and their sub-accounts, limiting whose entries a caller sees by the caller's user
 * type and subsystem read from SportCommonContext. queryList works in one pass: getSearchType
 * picks the operator types, the user-extend table supplies descendant ids, and getQueryCriteria
 * adds the form filters before the log table is counted and paged. queryLogs is the other path:
 * setOperatorIds stores account ids on the search object, and getSysAuditLogCriteria reads them
 * back, so that order of calls matters. searchAuditListByCustom runs an unpaged AND of the
 * caller's own criterions.
 */
package so.wwb.sportbox.service.manager.sys;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.soul.commons.enums.EnumTool;
import org.soul.commons.init.context.CommonContext;
import org.soul.commons.lang.string.StringTool;
import org.soul.commons.locale.LocaleDateTool;
import org.soul.commons.net.IpTool;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.Criterion;
import org.soul.commons.query.Paging;
import org.soul.commons.query.enums.Operator;
import org.soul.commons.query.sort.Direction;
import org.soul.commons.query.sort.Order;
import org.soul.data.mapper.sys.SysAuditLogMapper;
import org.soul.model.sys.po.SysAuditLog;
import org.soul.model.sys.so.SysAuditLogSo;
import org.soul.model.sys.vo.SysAuditLogListVo;
import org.soul.model.sys.vo.SysAuditLogVo;
import org.soul.service.support.BaseService;
import org.springframework.beans.factory.annotation.Autowired;

import so.wwb.sportbox.context.SportCommonContext;
import so.wwb.sportbox.context.SportContextParam;
import so.wwb.sportbox.data.manager.user.SysUserExtendMapper;
import so.wwb.sportbox.iservice.manager.common.IAuditLogService;
import so.wwb.sportbox.model.SubSysCodeEnum;
import so.wwb.sportbox.model.enums.sys.SysUserTypeEnum;
import so.wwb.sportbox.model.enums.user.UserTypeEnum;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;

/**
 * Log service over SysAuditLogMapper; the inherited mapper does the counting, paging and searching
 * of log rows.
 */
public class AuditLogService extends BaseService<SysAuditLogMapper, SysAuditLogListVo, SysAuditLogVo, SysAuditLog, String>
        implements IAuditLogService {
    /**
     * Account table whose parentIds, ownerId, id and userType columns decide which operators'
     * entries are visible; searched by queryList and setOperatorIds.
     */
    @Autowired
    private SysUserExtendMapper sysUserExtendMapper;

    /**
     * Builds one Criteria on the log table in three layers: operator scope (self, or a type filter
     * plus descendant ids), then the form filters, then paging ordered by newest operateTime
     * first.
     */
    @Override
    public SysAuditLogListVo queryList(SysAuditLogListVo listVo) {
        String roleType = listVo.getSearch().getRoleType();
        // The roleType code picks a pair of user types: index 0 is the main account type and index
        // 1 is its sub-account type.
        SysUserTypeEnum roleTypeEnum = EnumTool.enumOf(SysUserTypeEnum.class, roleType);
        String[] roles = getSearchType(roleTypeEnum);
        String operatorUserType = listVo.getSearch().getOperatorUserType();  // 查询的操作人类型
        // Caller identity comes from the request context, not from listVo, so the visible scope
        // cannot be widened through search fields.
        SportContextParam sportContextParam = SportCommonContext.get();
        SubSysCodeEnum nowSubsysCode = EnumTool.enumOf(SubSysCodeEnum.class, sportContextParam.getSubsysCode()); // 当前子系统
        String nowUserType = sportContextParam.getUserType();

        // Sub-accounts act for their owner, so they use the owner id further down when matching
        // descendants.
        boolean isSubType = StringTool.equals(nowUserType, UserTypeEnum.BOSS_SUB.getCode()) ||
                StringTool.equals(nowUserType, UserTypeEnum.SHAREHOLDER_SUB.getCode()) ||
                StringTool.equals(nowUserType, UserTypeEnum.MERCHANT_SUB.getCode()) ||
                StringTool.equals(nowUserType, UserTypeEnum.AGENT_SUB.getCode());

        Criteria sysAuditLogCriteria;

        // Self-only scope applies when the requested operator type equals the caller's own type,
        // or when a sub-account asks for the role of its own subsystem; e.g. a merchant
        // sub-account in the merchant subsystem with roleType merchant sees only its own entries.
        if (Objects.equals(operatorUserType, nowUserType) ||
                (Objects.equals(nowSubsysCode.getCode(), roleTypeEnum.getCode()) && isSubType)) {
            // 查询角色为自己
            sysAuditLogCriteria = Criteria.add("operatorId", Operator.EQ, sportContextParam.getUserId());
        } else {
            boolean blank = StringTool.isBlank(operatorUserType);

            // The trailing comma keeps id 12 from matching a parentIds entry of 123.
            String containId = (isSubType ? sportContextParam.getUserOwnerId() : sportContextParam.getUserId()) + COMMA;
            // The two patterns cover the id at the start of parentIds or after an earlier
            // ancestor.
            Criteria SysUserExtendCriteria = Criteria.or(
                    Criteria.add("parentIds", Operator.LIKE_S, containId),
                    Criteria.add("parentIds", Operator.LIKE, COMMA + containId)
            );

            // A blank operator type means both the main and the sub-account type of the chosen
            // role are allowed, in the log filter and in the account lookup alike.
            if (blank) {
                sysAuditLogCriteria = Criteria.add("operatorUserType", Operator.IN, roles);
                SysUserExtendCriteria = SysUserExtendCriteria.addAnd("userType", Operator.IN, roles);

                // When the chosen role is the caller's own subsystem, the caller's own account row
                // is ORed in, so a main account sees its own entries next to its descendants'.
                if (StringTool.equals(roleType, nowSubsysCode.getCode())) {
                    SysUserExtendCriteria = Criteria.or(
                            SysUserExtendCriteria,
                            Criteria.add("id", Operator.EQ, sportContextParam.getUserId())
                    );
                }
            } else {
                sysAuditLogCriteria = Criteria.add("operatorUserType", Operator.EQ, operatorUserType);

                // Only shareholder, merchant and agent sub types map to the sub slot; any other
                // requested type, boss sub included, falls back to the main type of the pair.
                String role = (StringTool.equals(operatorUserType, UserTypeEnum.SHAREHOLDER_SUB.getCode())|| StringTool.equals(operatorUserType, UserTypeEnum.MERCHANT_SUB.getCode())||
                        StringTool.equals(operatorUserType, UserTypeEnum.AGENT_SUB.getCode())) ? roles[1] : roles[0];  // 0 是主账号 1 是子账号
                SysUserExtendCriteria = SysUserExtendCriteria.addAnd("userType", Operator.EQ, role);
            }

            // In the boss subsystem no descendant lookup is made, so the operator-type filter
            // alone limits the rows.
            if (!Objects.equals(nowSubsysCode, SubSysCodeEnum.BOSS)) {
                List<SysUserExtend> sysUserExtendList = sysUserExtendMapper.search(SysUserExtendCriteria);

                // With no matching accounts the method returns early, before any count or result
                // is set on listVo.
                if (sysUserExtendList == null || sysUserExtendList.size() <= 0) return listVo;

                // Collects the matched account ids so the log query keeps only entries whose
                // operatorId is among them.
                Integer[] ids = new Integer[sysUserExtendList.size()];
                for (int i = 0; i < ids.length; i++) ids[i] = sysUserExtendList.get(i).getId();
                sysAuditLogCriteria = sysAuditLogCriteria.addAnd("operatorId", Operator.IN, ids);
            }
        }

        // Form filters are ANDed onto the scope, so they can only narrow what the scope allows.
        sysAuditLogCriteria = sysAuditLogCriteria.addAnd(getQueryCriteria(listVo.getSearch()));
        Paging paging = listVo.getPaging();
        // The total is counted first so paging.cal can settle the page number before the page is
        // fetched.
        long count = this.mapper.count(sysAuditLogCriteria);
        paging.setTotalCount(count);
        paging.cal();
        int pageNo = paging.getPageNumber();
        int pageSize = paging.getPageSize();
        List<SysAuditLog> sysAuditLogs = this.mapper.pagingSearch(sysAuditLogCriteria, pageNo, pageSize, Order.desc("operateTime"));
        listVo.setResult(sysAuditLogs);
        return listVo;
    }

    /**
     * Maps a role kind to its main and sub-account user types; a role outside the four cases
     * leaves both entries null.
     */
    private String[] getSearchType(SysUserTypeEnum roleTypeEnum) {
        String[] roles = new String[2];
        switch (roleTypeEnum) {
            case BOSS:
                roles[0] = UserTypeEnum.BOSS.getCode();
                roles[1] = UserTypeEnum.BOSS_SUB.getCode();
                break;
            case MERCHANT:
                roles[0] = UserTypeEnum.MERCHANT.getCode();
                roles[1] = UserTypeEnum.MERCHANT_SUB.getCode();
                break;
            case SHAREHOLDER:
                roles[0] = UserTypeEnum.SHAREHOLDER.getCode();
                roles[1] = UserTypeEnum.SHAREHOLDER_SUB.getCode();
                break;
            case AGENT:
                roles[0] = UserTypeEnum.AGENT.getCode();
                roles[1] = UserTypeEnum.AGENT_SUB.getCode();
                break;
        }

        return roles;
    }

    /**
     * Form filters used by queryList; the IP text becomes a number because operateIp holds IPv4
     * addresses as longs.
     */
    private Criteria getQueryCriteria(SysAuditLogSo sysAuditLogSo) {
        String ips = sysAuditLogSo.getIp();
        Long ipl = null;
        if (StringTool.isNotBlank(ips)) {
            // A blank IP leaves ipl null for the operateIp condition.
            ipl = IpTool.ipv4StringToLong(ips);
        }
        // The last condition drops entries made by players, on top of the time range, module,
        // operation and operator-name filters.
        Criteria addResult = Criteria.add("operateType", Operator.EQ, sysAuditLogSo.getOperateType())
                .addAnd("moduleType", Operator.EQ, sysAuditLogSo.getModuleType())
                .addAnd("operateIp", Operator.EQ, ipl)
                .addAnd("operator", Operator.LIKE, sysAuditLogSo.getOperator())
                .addAnd("operateTime", Operator.GE, sysAuditLogSo.getOperatorBegin())
                .addAnd("operateTime", Operator.LE, sysAuditLogSo.getOperatorEnd())
                .addAnd("operatorUserType",Operator.NE,UserTypeEnum.PLAYER.getCode());
        return addResult;
    }

    /**
     * Paged log search for the queryLogs path; whether operator ids are resolved first depends on
     * the caller's type and the requested role.
     */
    @Override
    public SysAuditLogListVo queryLogs(SysAuditLogListVo listVo) {
        String userType = SportCommonContext.get().getUserType();

        // Operator ids are resolved for everyone except boss and boss-sub callers, and except a
        // shareholder, merchant or agent sub-account that asks for its own subsystem's role with a
        // blank operator type, which getSysAuditLogCriteria limits to the caller alone.
        if ((!UserTypeEnum.BOSS.getCode().equals(userType) &&
                !UserTypeEnum.BOSS_SUB.getCode().equals(userType) &&
                (!StringTool.isBlank(listVo.getSearch().getOperatorUserType()) ||
                        !StringTool.equals(CommonContext.get().getSubsysCode(), listVo.getSearch().getRoleType()) ||
                        (!UserTypeEnum.SHAREHOLDER_SUB.getCode().equals(userType) &&
                                !UserTypeEnum.MERCHANT_SUB.getCode().equals(userType) &&
                                !UserTypeEnum.AGENT_SUB.getCode().equals(userType))))) {
            setOperatorIds(listVo);
        }

        // Must follow setOperatorIds, because the criteria reads the operator ids that call stores
        // on the search object.
        Criteria criteria = getSysAuditLogCriteria(listVo);

        // Player-made entries are excluded here too, before the inherited paged search runs with
        // listVo's paging and order.
        SysAuditLogListVo search = search(criteria.addAnd("operatorUserType",Operator.NE,UserTypeEnum.PLAYER.getCode()), listVo, mapper);

        listVo.setResult(search.getResult());
        return listVo;
    }

    /**
     * Builds the queryLogs criteria: shared filters first, then blocks keyed first on the caller's
     * user type (boss, boss sub) and then on the subsystem (shareholder, merchant, agent), and it
     * also sets the sort order on listVo's query.
     */
    public Criteria getSysAuditLogCriteria(SysAuditLogListVo listVo) {
        SysAuditLogSo logSo = listVo.getSearch();
        // The time range is half-open here, start inclusive and end exclusive, unlike queryList's
        // inclusive end.
        Criteria criteria = Criteria.add("operateTime", Operator.GE, logSo.getOperatorBegin());
        criteria.addAnd("operateTime", Operator.LT, logSo.getOperatorEnd());
        criteria.addAnd("moduleType", Operator.EQ, logSo.getModuleType());
        criteria.addAnd("operateType", Operator.EQ, logSo.getOperateType());
        criteria.addAnd("entityUserId", Operator.EQ, logSo.getEntityUserId());
        criteria.addAnd("operatorId", Operator.IN, logSo.getOperatorIds());
        criteria.addAnd("operator", Operator.LIKE, logSo.getOperator());
        criteria.addAnd("moduleType", Operator.IN, logSo.getModuleTypes());
        // A boss with a blank operator type sees both types of the chosen role; a given operator
        // type is matched exactly.
        if (SportCommonContext.get().getUserType().equals(UserTypeEnum.BOSS.getCode())) {
            if (StringTool.isBlank(logSo.getOperatorUserType()) && StringTool.equals(logSo.getRoleType(), SysUserTypeEnum.AGENT.getCode())) {
                criteria.addAnd("operatorUserType", Operator.IN, new String[]{UserTypeEnum.AGENT.getCode(), UserTypeEnum.AGENT_SUB.getCode()});
            } else if (StringTool.isBlank(logSo.getOperatorUserType()) && StringTool.equals(logSo.getRoleType(), SysUserTypeEnum.BOSS.getCode())) {
                criteria.addAnd("operatorUserType", Operator.IN, new String[]{UserTypeEnum.BOSS.getCode(), UserTypeEnum.BOSS_SUB.getCode()});
            } else if (StringTool.isBlank(logSo.getOperatorUserType()) && StringTool.equals(logSo.getRoleType(), SysUserTypeEnum.SHAREHOLDER.getCode())) {
                criteria.addAnd("operatorUserType", Operator.IN, new String[]{UserTypeEnum.SHAREHOLDER.getCode(), UserTypeEnum.SHAREHOLDER_SUB.getCode()});
            } else if (StringTool.isBlank(logSo.getOperatorUserType()) && StringTool.equals(logSo.getRoleType(), SysUserTypeEnum.MERCHANT.getCode())) {
                criteria.addAnd("operatorUserType", Operator.IN, new String[]{UserTypeEnum.MERCHANT.getCode(), UserTypeEnum.MERCHANT_SUB.getCode()});
            } else {
                criteria.addAnd("operatorUserType", Operator.EQ, logSo.getOperatorUserType());
            }
        }

        // A boss sub-account that asks for the boss role is held to its own entries whatever
        // operator type was given.
        if (SportCommonContext.get().getUserType().equals(UserTypeEnum.BOSS_SUB.getCode())) {  // boss 子账号
            if (SysUserTypeEnum.BOSS.getCode().equals(logSo.getRoleType())) {
                // 自己
                criteria.addAnd("operatorId", Operator.EQ, SportCommonContext.get().getUserId());
            } else if (StringTool.isBlank(logSo.getOperatorUserType()) && SysUserTypeEnum.SHAREHOLDER.getCode().equals(logSo.getRoleType())) {
                // 查询所有股东和子账号
                criteria.addAnd("operatorUserType", Operator.IN, new String[]{UserTypeEnum.SHAREHOLDER.getCode(), UserTypeEnum.SHAREHOLDER_SUB.getCode()});
            } else if (StringTool.isBlank(logSo.getOperatorUserType()) && SysUserTypeEnum.MERCHANT.getCode().equals(logSo.getRoleType())) {
                // 查询所有商务和子账号
                criteria.addAnd("operatorUserType", Operator.IN, new String[]{UserTypeEnum.MERCHANT.getCode(), UserTypeEnum.MERCHANT_SUB.getCode()});
            } else if (StringTool.isBlank(logSo.getOperatorUserType()) && SysUserTypeEnum.AGENT.getCode().equals(logSo.getRoleType())) {
                // 查询所有大代理和子账号
                criteria.addAnd("operatorUserType", Operator.IN, new String[]{UserTypeEnum.AGENT.getCode(), UserTypeEnum.AGENT_SUB.getCode()});
            }else {
                criteria.addAnd("operatorUserType", Operator.EQ, logSo.getOperatorUserType());

            }
        }

        // Subsystem blocks below key on the caller's subsystem code, so they apply to main and
        // sub-accounts of that subsystem alike.
        if (SportCommonContext.get().getSubsysCode().equals(SysUserTypeEnum.SHAREHOLDER.getCode())) {
            if (SportCommonContext.get().getUserType().equals(UserTypeEnum.SHAREHOLDER.getCode()) && StringTool.isBlank(logSo.getOperatorUserType())&& StringTool.equals(logSo.getRoleType(), SysUserTypeEnum.SHAREHOLDER.getCode())) { // 根据下的所有的操作人ID
                // A shareholder main account viewing its own role gets entries by the resolved
                // operator ids or by any shareholder sub type, combined through addOr.
                criteria.addOr(Criteria.add("operatorId", Operator.IN, logSo.getOperatorIds()), Criteria.add("operatorUserType", Operator.EQ, UserTypeEnum.SHAREHOLDER_SUB.getCode()));
            } else if (SportCommonContext.get().getUserType().equals(UserTypeEnum.SHAREHOLDER_SUB.getCode()) && StringTool.isBlank(logSo.getOperatorUserType()) && StringTool.equals(logSo.getRoleType(), SysUserTypeEnum.SHAREHOLDER.getCode())) { // 只查自己
                criteria.addAnd("operatorId", Operator.EQ, SportCommonContext.get().getUserId());
            } else if (StringTool.isBlank(logSo.getOperatorUserType()) && SysUserTypeEnum.MERCHANT.getCode().equals(logSo.getRoleType())){
                // 查询所有商务和子账号
                criteria.addAnd("operatorUserType", Operator.IN, new String[]{UserTypeEnum.MERCHANT.getCode(), UserTypeEnum.MERCHANT_SUB.getCode()});
            } else {
                criteria.addAnd("operatorUserType", Operator.EQ, logSo.getOperatorUserType());
            }
        }

        // Merchant subsystem: the main account viewing its own role uses the ids or merchant-sub
        // rule, while a sub-account sees only itself.
        if (SportCommonContext.get().getSubsysCode().equals(SysUserTypeEnum.MERCHANT.getCode())) {
            if (SportCommonContext.get().getUserType().equals(UserTypeEnum.MERCHANT.getCode()) && StringTool.isBlank(logSo.getOperatorUserType())&& StringTool.equals(logSo.getRoleType(), SysUserTypeEnum.MERCHANT.getCode())) { // 根据下的所有的操作人ID
                criteria.addOr(Criteria.add("operatorId", Operator.IN, logSo.getOperatorIds()), Criteria.add("operatorUserType", Operator.EQ, UserTypeEnum.MERCHANT_SUB.getCode()));
            } else if (SportCommonContext.get().getUserType().equals(UserTypeEnum.MERCHANT_SUB.getCode()) && StringTool.isBlank(logSo.getOperatorUserType()) && StringTool.equals(logSo.getRoleType(), SysUserTypeEnum.MERCHANT.getCode())) { // 只查自己
                criteria.addAnd("operatorId", Operator.EQ, SportCommonContext.get().getUserId());
            } else {
                // For the agent role the resolved ids are the only operator limit; otherwise the
                // requested type is matched and, for the merchant type, the ids are also required.
                if (StringTool.isBlank(logSo.getOperatorUserType()) && SysUserTypeEnum.AGENT.getCode().equals(logSo.getRoleType())) {
                    criteria.addAnd("operatorId", Operator.IN, logSo.getOperatorIds());
                } else {
                    if (StringTool.equals(logSo.getOperatorUserType(), UserTypeEnum.MERCHANT.getCode())) {
                        criteria.addAnd("operatorId", Operator.IN, logSo.getOperatorIds());
                    }
                    criteria.addAnd("operatorUserType", Operator.EQ, logSo.getOperatorUserType());
                }
            }
        }

        // Agent subsystem: the main account viewing its own role gets both agent types through
        // addOr, while a sub-account is held to its own id and the agent-sub type.
        if (SportCommonContext.get().getSubsysCode().equals(SysUserTypeEnum.AGENT.getCode())) {
            if (SportCommonContext.get().getUserType().equals(UserTypeEnum.AGENT.getCode()) && StringTool.isBlank(logSo.getOperatorUserType())&& StringTool.equals(logSo.getRoleType(), SysUserTypeEnum.AGENT.getCode())) { // 大代理及其子账号
                String[] types = new String[]{UserTypeEnum.AGENT.getCode(), UserTypeEnum.AGENT_SUB.getCode()};
                criteria.addOr(Criteria.add("operatorUserType", Operator.IN, types));
            } else if (SportCommonContext.get().getUserType().equals(UserTypeEnum.AGENT_SUB.getCode()) && StringTool.isBlank(logSo.getOperatorUserType()) && StringTool.equals(logSo.getRoleType(), SysUserTypeEnum.AGENT.getCode())) { // 只查自己
                // This branch reads the user id from CommonContext, while the other self-only
                // branches read it from SportCommonContext.
                criteria.addAnd("operatorId", Operator.EQ, CommonContext.get().getUserId()).addAnd("operatorUserType", Operator.EQ, UserTypeEnum.AGENT_SUB.getCode());
            } else {
                if (StringTool.equals(logSo.getOperatorUserType(), UserTypeEnum.AGENT.getCode())) {
                    criteria.addAnd("operatorId", Operator.IN, logSo.getOperatorIds());
                }
                criteria.addAnd("operatorUserType", Operator.EQ, logSo.getOperatorUserType());
            }
        }
        // A result of -1 is passed on as null for the operateIp condition.
        long ip = IpTool.ipv4StringToLong(logSo.getIp());
        criteria.addAnd("operateIp", Operator.EQ, ip == -1 ? null : ip);
        // Sorting is set on listVo's query, not on the returned criteria, so the caller's search
        // must use listVo to get newest-first order.
        listVo.getQuery().addOrder("operateTime", Direction.DESC);
        return criteria;
    }

    /**
     * Runs the criterions already on listVo's query against the log table, all ANDed, with no
     * paging and no player exclusion.
     */
    @Override
    public SysAuditLogListVo searchAuditListByCustom(SysAuditLogListVo listVo) {
        Criterion[] criterions = listVo.getQuery().getCriterions();
        Criteria criteria = new Criteria();
        for (Criterion criterion : criterions) {
            Operator operator = criterion.getOperator();
            Object value = criterion.getValue();
            Object val = value;
            if (null != value) {
                // Every non-null value is tried as a locale date; when parsing gives a date it
                // replaces the raw value, otherwise the value is used as given.
                Date parse = LocaleDateTool.parse(value.toString());
                if (null != parse) {
                    val = parse;
                }
            }
            criteria.addAnd(Criteria.add(criterion.getProperty(), operator, val));
        }
        List<SysAuditLog> search = mapper.search(criteria);
        listVo.setResult(search);
        return listVo;
    }

    /**
     * Separator between ancestor ids in the parentIds column, used to build the match patterns in
     * queryList and setOperatorIds.
     */
    private final String COMMA = ",";
    /**
     * Looks up the accounts whose entries the caller may see for the requested role and stores
     * their ids on the search object for getSysAuditLogCriteria.
     */
    public void setOperatorIds(SysAuditLogListVo listVo) {
        String roleType = listVo.getSearch().getRoleType(); // 角色
        String operatorUserType = listVo.getSearch().getOperatorUserType(); // 操作人类型
        String userType = SportCommonContext.get().getUserType(); // 当前用户类型

        Criteria sysUserExtendCriteria = new Criteria();
        Criteria criteria = new Criteria();
        Criteria criteria1 = new Criteria();

        // Shareholder role: the domain account itself or its shareholder sub-accounts, matched by
        // a parentIds pattern beginning with the domain id and a comma.
        if (SysUserTypeEnum.SHAREHOLDER.getCode().equals(roleType)) {
            sysUserExtendCriteria = Criteria.or(
                    Criteria.add("id", Operator.EQ, SportCommonContext.get().getDomainUserId()),
                    Criteria.add("parentIds", Operator.LIKE_S, SportCommonContext.get().getDomainUserId() + COMMA).addAnd("userType", Operator.EQ, UserTypeEnum.SHAREHOLDER_SUB.getCode())
            ); // 股东本身及其子账号
        } else if (SysUserTypeEnum.MERCHANT.getCode().equals(roleType)) {
            // Merchant sub-accounts are added unless the operator type asks for the main merchant
            // type only.
            if (!UserTypeEnum.MERCHANT.getCode().equals(operatorUserType)) {
                if (UserTypeEnum.SHAREHOLDER.getCode().equals(userType) || UserTypeEnum.SHAREHOLDER_SUB.getCode().equals(userType)) { // 当前操作人是股东域
                    // A shareholder domain sits above its merchants, so the domain id is matched
                    // with commas on both sides anywhere in the path.
                    criteria = Criteria.add("parentIds", Operator.LIKE, COMMA + SportCommonContext.get().getDomainUserId() + COMMA);
                } else if (UserTypeEnum.MERCHANT.getCode().equals(userType) || UserTypeEnum.MERCHANT_SUB.getCode().equals(userType)) {
                    criteria = Criteria.add("parentIds", Operator.LIKE_S, SportCommonContext.get().getDomainUserId() + COMMA);
                }
                criteria = criteria.addAnd("userType", Operator.EQ, UserTypeEnum.MERCHANT_SUB.getCode());
            }

            // Main merchant accounts are added unless only merchant sub-accounts were asked for;
            // shareholders match them through ownerId, and a merchant domain matches its own id.
            if (!UserTypeEnum.MERCHANT_SUB.getCode().equals(operatorUserType)) {
                if (UserTypeEnum.SHAREHOLDER.getCode().equals(userType) || UserTypeEnum.SHAREHOLDER_SUB.getCode().equals(userType)) { // 当前操作人是股东域
                    criteria1 = Criteria.add("ownerId", Operator.EQ, SportCommonContext.get().getDomainUserId());
                } else if (UserTypeEnum.MERCHANT.getCode().equals(userType) || UserTypeEnum.MERCHANT_SUB.getCode().equals(userType)) {
                    criteria1 = Criteria.add("id", Operator.EQ, SportCommonContext.get().getDomainUserId());
                }
                criteria1 = criteria1.addAnd("userType", Operator.EQ, UserTypeEnum.MERCHANT.getCode());
            }
            // Either half may still be a fresh empty Criteria when the operator type excluded it;
            // the two halves are ORed.
            sysUserExtendCriteria = Criteria.or(criteria, criteria1);
        } else if (SysUserTypeEnum.AGENT.getCode().equals(roleType)) {
            // An agent domain is keyed on the virtual site id instead of the domain user id for
            // both its sub-accounts and its own row.
            if (UserTypeEnum.AGENT.getCode().equals(userType)) { // 是大代理域
                if (!UserTypeEnum.AGENT.getCode().equals(operatorUserType)) {  // 操作人不是大代理
                    criteria = Criteria.add("parentIds", Operator.LIKE_S, SportCommonContext.get().getVirtualSiteId() + COMMA);
                    criteria = criteria.addAnd("userType", Operator.EQ, UserTypeEnum.AGENT_SUB.getCode());
                }

                if (!UserTypeEnum.AGENT_SUB.getCode().equals(operatorUserType)) {  // 操作人不是子账户
                    criteria1 = Criteria.add("id", Operator.EQ, SportCommonContext.get().getVirtualSiteId());
                    criteria1 = criteria1.addAnd("userType", Operator.EQ, UserTypeEnum.AGENT.getCode());
                }
            } else {
                // For callers outside the agent domain, agent sub-accounts whose path holds the
                // domain id are included unless only main agents were asked for.
                if (!UserTypeEnum.AGENT.getCode().equals(operatorUserType)) {  // 操作人不是大代理
                    criteria = Criteria.add("parentIds", Operator.LIKE, COMMA + SportCommonContext.get().getDomainUserId() + COMMA);
                    criteria = criteria.addAnd("userType", Operator.EQ, UserTypeEnum.AGENT_SUB.getCode());
                }

                if (!UserTypeEnum.AGENT_SUB.getCode().equals(operatorUserType)) {  // 不是子账户
                    if (UserTypeEnum.SHAREHOLDER.getCode().equals(userType) || UserTypeEnum.SHAREHOLDER_SUB.getCode().equals(userType)) { // 当前操作人是股东域
                        criteria1 = Criteria.add("parentIds", Operator.LIKE, COMMA + SportCommonContext.get().getDomainUserId() + COMMA);
                    } else if (UserTypeEnum.MERCHANT.getCode().equals(userType) || UserTypeEnum.MERCHANT_SUB.getCode().equals(userType) ||
                            UserTypeEnum.AGENT.getCode().equals(userType) || UserTypeEnum.AGENT_SUB.getCode().equals(userType)) {
                        criteria1 = Criteria.add("parentIds", Operator.LIKE_S, SportCommonContext.get().getDomainUserId() + COMMA);
                    }
                    criteria1 = criteria1.addAnd("userType", Operator.EQ, UserTypeEnum.AGENT.getCode());
                }
            }
            // Shareholder, merchant and agent roles each build their account criteria above; any
            // other roleType leaves the empty Criteria made earlier.
            sysUserExtendCriteria = Criteria.or(criteria, criteria1);
        }
        List<SysUserExtend> sysUserExtends = sysUserExtendMapper.search(sysUserExtendCriteria);
        // One extra slot is reserved for the current user; it stays null when the role's subsystem
        // differs from the caller's domain subsystem.
        Integer[] operatorIds = new Integer[sysUserExtends.size() + 1];
        for (int i = 0; i < sysUserExtends.size(); i ++) {
            operatorIds[i] = sysUserExtends.get(i).getId();
        }
        // 查询的角色与当前域同系时，把当前用户也加入操作人
        if (StringTool.equals(SportCommonContext.get().getDomainSubsysCode(), roleType)) {
            // E.g. a merchant-domain caller with id 40 querying roleType merchant gets 40 appended
            // after the matched account ids.
            operatorIds[operatorIds.length - 1] = SportCommonContext.get().getUserId();
        }
        // Stored on the search object that getSysAuditLogCriteria reads; an existing value is
        // replaced.
        listVo.getSearch().setOperatorIds(operatorIds);
    }

}
