/*
 * Debits a bettor's wallet for a bet and records it inside one Spring transaction. bet lowers the
 * stored balance through the wallet mapper and checks the balance that comes back, then checks the
 * pay-score result. It batch-inserts the detail rows into the no-clearing and search tables, then
 * writes a transaction record whose before, amount and after figures all come from the post-debit
 * balance. For non-live bets countMatchBill then sends per-match bill records to a remote count
 * service. Callers must fill the account, actual money, pay score, detail list and transaction
 * object on the BetInfoVo first.
 */
package so.wwb.sportbox.service.merchant.betting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.soul.commons.currency.CurrencyTool;
import org.soul.commons.dubbo.DubboTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

import so.wwb.sportbox.context.SportCommonContext;
import so.wwb.sportbox.data.game.PayScoreMapper;
import so.wwb.sportbox.data.merchant.auth.AuthTransactionMapper;
import so.wwb.sportbox.data.merchant.auth.UserWalletMapper;
import so.wwb.sportbox.data.merchant.bet.BetTyNoclearingRecordMapper;
import so.wwb.sportbox.iservice.manager.match.ICountMatchesBillService;
import so.wwb.sportbox.model.enums.match.BetErrorEnum;
import so.wwb.sportbox.model.enums.match.IsMixEnum;
import so.wwb.sportbox.model.exception.ServiceException;
import so.wwb.sportbox.model.manager.match.po.CountMatchesBill;
import so.wwb.sportbox.model.manager.match.vo.CountMatchesBillListVo;
import so.wwb.sportbox.model.merchant.auth.po.UserWallet;
import so.wwb.sportbox.model.merchant.bet.vo.BetInfoVo;

public class BetTransactionService {


    private Log LOG = LogFactory.getLog(BetTransactionService.class);

    @Autowired
    UserWalletMapper userWalletMapper;

    @Autowired
    BetTyNoclearingRecordMapper betTyNoclearingRecordMapper;

    @Autowired
    AuthTransactionMapper authTransactionMapper;

    @Autowired
    PayScoreMapper payScoreMapper;

    @Transactional
    public boolean bet(BetInfoVo info) {

        if(info.getBettingDetails() != null){

            Map<String, Object> map = new HashMap<>();
            // The balance entry holds a negative amount, so the mapper applies a debit and returns
            // the wallet as it stands afterwards; the negative check below therefore reads the
            // post-debit balance.
            map.put("id", info.getAccount().getId());
            map.put("balance", -info.getActualMoney() * 100 / 100);
            UserWallet userWallet = userWalletMapper.updateMoney(map);
            if(userWallet.getBalance() < 0){
                throw new ServiceException(BetErrorEnum.OUT_OF_MONEY.getTrans());
            }
            if(payScoreMapper.addPayScore(info.getPayScore()) < 0.0){
                throw new ServiceException(BetErrorEnum.OUT_OF_SCORE.getTrans());
            }

            betTyNoclearingRecordMapper.batchAddBet(info.getBettingDetailsList());
            betTyNoclearingRecordMapper.batchAddSearchBet(info.getBettingDetailsList());
            // Rebuilds the pre-bet balance by adding the stake back: an after-balance of 80 with a
            // stake of 20 gives before 100, amount -20 and after 80.
            info.getAuthTransaction().setBeforeBalance((userWallet.getBalance() + info.getActualMoney()) * 100 / 100);
            info.getAuthTransaction().setAmount(-Double.valueOf(info.getActualMoney() * 100 / 100));
            info.getAuthTransaction().setAfterBalance(userWallet.getBalance() * 100 / 100);
            authTransactionMapper.insert(info.getAuthTransaction());
            info.setBalance(CurrencyTool.formatCurrency(userWallet.getBalance()));

            // Live bets are left out of the match bill statistics.
            if(!info.isLive()){
                countMatchBill(info);
            }

            return true;
        }
        return false;
    }

    /**
     * 统计比赛投注数量记录
     * @param info 投注信息
     */
    private void countMatchBill(BetInfoVo info){
        CountMatchesBillListVo listVo = new CountMatchesBillListVo();
        List<CountMatchesBill> countMatchesBills = new ArrayList<>();

        if (null != info.getBettingDetails()){
            // A single bet yields one record from its own details; any other mix type yields one
            // record per sub-bet in getInfos, each tagged with the parent context's site id.
            if(info.getIsMix() == IsMixEnum.SINGLE){
                CountMatchesBill c = new CountMatchesBill();
                c.setSiteId(SportCommonContext.getParent().getSiteId());
                c.setMatchesId(info.getBettingDetails().getMatches().intValue());
                c.setOnlykey(info.getBettingDetails().getOnlykey());
                countMatchesBills.add(c);
            }else {
                for(BetInfoVo vo : info.getInfos()){
                    CountMatchesBill c = new CountMatchesBill();
                    c.setSiteId(SportCommonContext.getParent().getSiteId());
                    c.setMatchesId(vo.getBettingDetails().getMatches().intValue());
                    c.setOnlykey(vo.getBettingDetails().getOnlykey());
                    countMatchesBills.add(c);
                }
            }
            listVo.setResult(countMatchesBills);
            LOG.debug("添加投注数量记录");
            DubboTool.getService(ICountMatchesBillService.class).addBill(listVo);
        }
    }
}
