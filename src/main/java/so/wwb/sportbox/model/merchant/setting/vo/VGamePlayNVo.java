/*
 * Pairs one VGamePlayN row with a VGamePlayNSo search object through BaseObjectVo, adding nothing
 * else.
 */
package so.wwb.sportbox.model.merchant.setting.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.merchant.setting.po.VGamePlayN;
import so.wwb.sportbox.model.merchant.setting.so.VGamePlayNSo;

/**
 * A play (view).
 */
public class VGamePlayNVo extends BaseObjectVo<VGamePlayN, VGamePlayNSo> {

    private static final long serialVersionUID = 1L;
}
