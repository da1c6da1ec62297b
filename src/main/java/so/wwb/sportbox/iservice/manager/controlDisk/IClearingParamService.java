/*
 * Base operations on SysParam rows keyed by Integer, plus one bulk update built from four arrays.
 */
package so.wwb.sportbox.iservice.manager.controlDisk;

import org.soul.iservice.support.IBaseService;
import org.soul.model.sys.po.SysParam;
import org.soul.model.sys.vo.SysParamListVo;
import org.soul.model.sys.vo.SysParamVo;

/**
 * Clearing parameters (sys_param rows of the clearing types).
 */
public interface IClearingParamService extends IBaseService<SysParamListVo, SysParamVo, SysParam, Integer> {

    /**
     * Takes three Integer arrays and one String array and declares throws Exception, so callers
     * must handle checked failures.
     */
    void updateClearingParam(Integer[] paramValues, Integer[] paramValuePrimary, Integer[] paramId, String[] paramName)
            throws Exception;
}
