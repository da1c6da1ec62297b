/*
 * Ties MerchantProfile rows, MerchantProfileSo criteria and an AbstractQuery into the BaseListVo
 * list container.
 */
package so.wwb.sportbox.model.stat.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.stat.po.MerchantProfile;
import so.wwb.sportbox.model.stat.so.MerchantProfileSo;

public class MerchantProfileListVo extends BaseListVo<MerchantProfile, MerchantProfileSo, AbstractQuery<MerchantProfileSo>> {

    private static final long serialVersionUID = 1L;
}
