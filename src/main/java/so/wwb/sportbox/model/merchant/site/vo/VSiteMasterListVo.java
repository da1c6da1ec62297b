/*
 * Ties VSiteMaster rows, VSiteMasterSo criteria and an AbstractQuery into the BaseListVo list
 * container, with no fields.
 */
package so.wwb.sportbox.model.merchant.site.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.merchant.site.po.VSiteMaster;
import so.wwb.sportbox.model.merchant.site.so.VSiteMasterSo;

public class VSiteMasterListVo extends BaseListVo<VSiteMaster, VSiteMasterSo, AbstractQuery<VSiteMasterSo>> {

    private static final long serialVersionUID = 1L;
}
