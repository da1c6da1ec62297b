/*
 * Orders bet inputs by the natural ordering of their getMatches values.
 */
package so.wwb.sportbox.service.merchant.betting.handle;

import java.util.Comparator;

import so.wwb.sportbox.model.merchant.bet.vo.BetInfoVo;

class ComparatorBetInfo implements Comparator<BetInfoVo> {

    @Override
    public int compare(BetInfoVo o1, BetInfoVo o2) {
        return o1.getMatches().compareTo(o2.getMatches());
    }


}
