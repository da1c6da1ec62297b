/*
 * Pairs one VSiteMaster with a VSiteMasterSo search object through BaseObjectVo, adding nothing
 * else.
 */
package so.wwb.sportbox.model.merchant.site.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.merchant.site.po.VSiteMaster;
import so.wwb.sportbox.model.merchant.site.so.VSiteMasterSo;

public class VSiteMasterVo extends BaseObjectVo<VSiteMaster, VSiteMasterSo> {

    private static final long serialVersionUID = 1L;
}
