/*
 * Builds bet bill numbers as a prefix code, a two-letter marker and the next number from
 * BetTyNoclearingRecordMapper.getBillNo.
 */
package so.wwb.sportbox.service;

import org.springframework.beans.factory.annotation.Autowired;

import so.wwb.sportbox.context.SportCommonContext;
import so.wwb.sportbox.data.merchant.bet.BetTyNoclearingRecordMapper;

public class GetBillNoService {

    private static final String BET_BILL_NO_PREV = "BT";
    private static final String REBUILD_BET_BILL_NO_PREV = "RT";
    @Autowired
    private BetTyNoclearingRecordMapper betTyNoclearingRecordMapper;

    public String getbetCode(){
        // Requires a user in SportCommonContext; the result is the user's owner code, then "BT",
        // then the mapper's number.
        return SportCommonContext.getUser().getOwnerCode() + BET_BILL_NO_PREV + betTyNoclearingRecordMapper.getBillNo();
    }
    public String getbetCode(String merchantCode){
        // The merchant code is passed in rather than read from the context, and the marker is "RT"
        // instead of "BT".
        return merchantCode + REBUILD_BET_BILL_NO_PREV + betTyNoclearingRecordMapper.getBillNo();
    }
}
