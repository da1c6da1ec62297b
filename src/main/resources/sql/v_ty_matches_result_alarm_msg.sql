-- v_ty_matches_result_alarm_msg: result alarms with their match names (VTyMatchesResultAlarmMsgService)
CREATE OR REPLACE VIEW v_ty_matches_result_alarm_msg AS
SELECT a.id, a.mat_id, a.onlykey, a.type, m.league_name, m.hteam, m.gteam, m.start_time, a.full_h, a.full_g, a.hu_h, a.hu_g,
       a.alarm_type, a.settlemented_result_id, a.status, a.frequency, a.create_time
FROM ty_result_alarm_msg a LEFT JOIN ty_matches m ON m.id = a.mat_id;
