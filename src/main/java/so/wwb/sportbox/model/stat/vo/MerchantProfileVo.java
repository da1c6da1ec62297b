/*
 * Pairs one MerchantProfile with a MerchantProfileSo search object through BaseObjectVo, adding
 * nothing else.
 */
package so.wwb.sportbox.model.stat.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.stat.po.MerchantProfile;
import so.wwb.sportbox.model.stat.so.MerchantProfileSo;

public class MerchantProfileVo extends BaseObjectVo<MerchantProfile, MerchantProfileSo> {

    private static final long serialVersionUID = 1L;
}
