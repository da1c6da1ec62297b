/*
 * Search object for DefenseRecord; its filters are the record's own fields.
 */
package so.wwb.sportbox.model.master.defense.so;

import so.wwb.sportbox.model.master.defense.po.DefenseRecord;

public class DefenseRecordSo extends DefenseRecord {

    private static final long serialVersionUID = 1L;
}
