/*
 * Ties VGamePlayN rows, VGamePlayNSo criteria and an AbstractQuery into the BaseListVo list
 * container, with no fields of its own.
 */
package so.wwb.sportbox.model.merchant.setting.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.merchant.setting.po.VGamePlayN;
import so.wwb.sportbox.model.merchant.setting.so.VGamePlayNSo;

/**
 * A page of plays (view).
 */
public class VGamePlayNListVo extends BaseListVo<VGamePlayN, VGamePlayNSo, AbstractQuery<VGamePlayNSo>> {

    private static final long serialVersionUID = 1L;
}
