-- record: view of the bets as the partner API's RECORD action returns them (entity Record of BetRecord2APIMapper)
CREATE OR REPLACE VIEW record AS
SELECT id, bill_no, parent_bill_no, is_mix, account_name, merchant_code, agent_code, type, game_id, game_name, game_play_id,
       play_name, league_name, h_team, g_team, bet_content, bet_who, odds_project, odds, plate, bet_amount, valid_amount,
       bet_award, profit, status, win_status, is_balance, award_result, mode, create_date, clearing_date, operation_time
FROM bet_ty_noclearing_record
WHERE valid = true;
