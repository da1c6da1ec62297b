-- v_ty_result_operator_log: result operation logs with their match names (VTyResultOperatorLogService)
CREATE OR REPLACE VIEW v_ty_result_operator_log AS
SELECT o.*, m.league_name, m.hteam, m.gteam
FROM ty_result_operator_log o LEFT JOIN ty_matches m ON m.id = o.mat_id;
