-- v_ty_matches_result: matches with their result scores and audit status (VTyMatchesResultService)
CREATE OR REPLACE VIEW v_ty_matches_result AS
SELECT m.id, m.mat_code, m.type, m.onlykey, m.league_name, m.hteam, m.gteam, m.start_time, m.is_balance, m.archiving,
       m.result_id, r.full_h, r.full_g, r.hu_h, r.hu_g, r.audit_status
FROM ty_matches m LEFT JOIN ty_result r ON r.id = m.result_id;
