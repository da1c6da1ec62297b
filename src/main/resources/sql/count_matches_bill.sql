-- count_matches_bill: bills a site holds on a match (CountMatchesBillService.addBill/decBill)
CREATE TABLE IF NOT EXISTS count_matches_bill (
    id         SERIAL PRIMARY KEY,
    site_id    INTEGER,
    matches_id INTEGER,
    onlykey    VARCHAR(255),
    bill_count INTEGER NOT NULL DEFAULT 0,
    UNIQUE (site_id, matches_id, onlykey)
);
