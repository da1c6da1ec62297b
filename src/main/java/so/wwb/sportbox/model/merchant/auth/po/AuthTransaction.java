package so.wwb.sportbox.model.merchant.auth.po;

import org.soul.commons.support.IEntity;

/**
 * A money transaction of a player account, made at a merchant (site).
 */
public class AuthTransaction implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    /** 商户ID (the site id) */
    private Integer merchantId;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getMerchantId() { return merchantId; }

    public void setMerchantId(Integer merchantId) { this.merchantId = merchantId; }
}
