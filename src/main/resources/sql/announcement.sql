-- announcement: marquee announcements of the platform, maintenances and the crown feed (AnnouncementService)
CREATE TABLE IF NOT EXISTS announcement (
    id               SERIAL PRIMARY KEY,
    site_id          VARCHAR(16),
    ann_type         VARCHAR(32),
    content          TEXT,
    sorting          INTEGER,
    display          BOOLEAN,
    del              BOOLEAN,
    shareholder_code VARCHAR(64),
    merchant_code    VARCHAR(64),
    create_time      TIMESTAMP,
    create_user_id   INTEGER,
    create_username  VARCHAR(64)
);
-- a feed announcement ("hg") is replaced by the next one of the same site and number
CREATE UNIQUE INDEX IF NOT EXISTS announcement_hg_sorting ON announcement (site_id, ann_type, sorting) WHERE ann_type = 'hg';
