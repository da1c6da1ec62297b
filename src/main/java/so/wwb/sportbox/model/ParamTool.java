package so.wwb.sportbox.model;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.commons.query.sort.Order;
import org.soul.commons.spring.utils.SpringTool;
import org.soul.data.mapper.sys.SysParamMapper;
import org.soul.model.sys.po.SysParam;

/**
 * The platform's system parameters (sys_param rows by type and code), loaded on first use and kept; refresh drops one,
 * so the next read loads it again (after the back office changed it).
 */
public class ParamTool {

    private static final Map<BossParamEnum, SysParam> PARAMS = new ConcurrentHashMap<>();

    /** The parameter's row, or null when there is none (a null is not kept). */
    public static SysParam getSysParam(BossParamEnum param) {
        SysParam sysParam = PARAMS.get(param);
        if (sysParam == null) {
            List<SysParam> rows = SpringTool.getBean(SysParamMapper.class).search(
                    Criteria.add("paramType", Operator.EQ, param.getType()).addAnd("paramCode", Operator.EQ, param.getCode()),
                    Order.asc("id"));
            if (rows != null && !rows.isEmpty()) {
                sysParam = rows.get(0);
                PARAMS.put(param, sysParam);
            }
        }
        return sysParam;
    }

    public static void refresh(BossParamEnum param) {
        PARAMS.remove(param);
    }
}
