-- site_currency: the currencies a site accepts; status "1" = in use (SiteCurrencyService)
CREATE TABLE IF NOT EXISTS site_currency (
    id      SERIAL PRIMARY KEY,
    site_id INTEGER,
    code    VARCHAR(8),
    status  VARCHAR(4)
);
