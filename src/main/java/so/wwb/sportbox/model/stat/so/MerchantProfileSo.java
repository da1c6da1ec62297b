/*
 * Search object carrying only the fields inherited from MerchantProfile.
 */
package so.wwb.sportbox.model.stat.so;

import so.wwb.sportbox.model.stat.po.MerchantProfile;

public class MerchantProfileSo extends MerchantProfile {

    private static final long serialVersionUID = 1L;
}
