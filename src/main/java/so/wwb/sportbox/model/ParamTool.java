package so.wwb.sportbox.model;

import java.util.List;

import org.soul.commons.cache.CacheTool;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.commons.query.sort.Order;
import org.soul.commons.spring.utils.SpringTool;
import org.soul.data.mapper.sys.SysParamMapper;
import org.soul.model.sys.po.SysParam;

/**
 * The platform's system parameters (sys_param rows by type and code), kept by CacheTool like CacheBase's values: loaded
 * again after the caches' lifetime; refresh drops one, so the next read loads it again (after the back office changed it).
 */
public class ParamTool {

    /** The parameter's row, or null when there is none (a null is not kept). */
    public static SysParam getSysParam(BossParamEnum param) {
        return CacheTool.get("sysParam:" + param, () -> {
            List<SysParam> rows = SpringTool.getBean(SysParamMapper.class).search(
                    Criteria.add("paramType", Operator.EQ, param.getType()).addAnd("paramCode", Operator.EQ, param.getCode()),
                    Order.asc("id"));
            return rows == null || rows.isEmpty() ? null : rows.get(0);
        });
    }

    public static void refresh(BossParamEnum param) {
        CacheTool.refresh(("sysParam:" + param)::equals);
    }
}
