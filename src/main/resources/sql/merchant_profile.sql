-- merchant_profile: one day of a merchant's (site's) bets (MerchantProfileService)
CREATE TABLE IF NOT EXISTS merchant_profile (
    id          SERIAL PRIMARY KEY,
    merchant_id INTEGER,
    static_date DATE,
    bet_count   INTEGER,
    bet_amount  NUMERIC(16,2)
);
