-- site_other_expenses: other incomes and expenses of a site (SiteOtherExpensesService)
CREATE TABLE IF NOT EXISTS site_other_expenses (
    id          SERIAL PRIMARY KEY,
    site_id     INTEGER,
    amount      NUMERIC(20, 2),
    remark      VARCHAR(255),
    create_time TIMESTAMP
);
