/*
 * Declares a VSiteMaster service with an argument-free list and a list-vo search.
 */
package so.wwb.sportbox.iservice.merchant.site;

import java.util.List;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.merchant.site.po.VSiteMaster;
import so.wwb.sportbox.model.merchant.site.vo.VSiteMasterListVo;
import so.wwb.sportbox.model.merchant.site.vo.VSiteMasterVo;

public interface IVSiteMasterService extends IBaseService<VSiteMasterListVo, VSiteMasterVo, VSiteMaster, Integer> {

    /**
     * Takes no arguments and returns a plain List.
     */
    List<VSiteMaster> allOperator();

    /**
     * Takes and returns a VSiteMasterListVo.
     */
    VSiteMasterListVo listVSiteMaster(VSiteMasterListVo listVo);
}
