-- bet_ty_noclearing_record_search: the searched copy of bet_ty_noclearing_record (same columns and ids)
CREATE TABLE IF NOT EXISTS bet_ty_noclearing_record_search (LIKE bet_ty_noclearing_record, PRIMARY KEY (id));
CREATE INDEX IF NOT EXISTS bet_ty_noclearing_record_search_bill_no ON bet_ty_noclearing_record_search (bill_no);
