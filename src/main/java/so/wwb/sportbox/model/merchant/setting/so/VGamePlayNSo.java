package so.wwb.sportbox.model.merchant.setting.so;

import so.wwb.sportbox.model.merchant.setting.po.VGamePlayN;

/**
 * Search object of plays (view).
 */
public class VGamePlayNSo extends VGamePlayN {

    private static final long serialVersionUID = 1L;
}
