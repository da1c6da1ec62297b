-- v_ty_matches: matches with the risk rank of their league (VTyMatchesService)
CREATE OR REPLACE VIEW v_ty_matches AS
SELECT m.*, l.risk_rank AS league_risk_rank
FROM ty_matches m LEFT JOIN ty_league l ON l.id = m.league_id;
