-- site_customer_service: a site's customer-service entries by type (SiteCustomerServiceService)
CREATE TABLE IF NOT EXISTS site_customer_service (
    id      SERIAL PRIMARY KEY,
    site_id INTEGER,
    type    VARCHAR(32),
    status  BOOLEAN
);
