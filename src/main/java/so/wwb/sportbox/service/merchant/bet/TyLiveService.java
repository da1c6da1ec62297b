/*
 * Decides, once an in-play bet's waiting period ends, whether the bet is confirmed or cancelled,
 * and then settles its money. liveOddsCheck reloads the stored record and stops unless it is still
 * awaiting. It passes the bet to a handle chosen by bet type, then compares the cached current
 * odds with the odds shown at bet time in liveOddsChangeCheck. A cancel reason picked from marker
 * values in the cache goes through cancelLiveBet. changeBet then runs in one transaction: it
 * writes the status and marks the betting transaction successful, then either refunds wallet and
 * score for a cancelled bet or records a bet count for a normal one. The steps share state only
 * through GeTyDataCache maps keyed by bill number.
 */
package so.wwb.sportbox.service.merchant.bet;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.soul.commons.data.json.JsonTool;
import org.soul.commons.dubbo.DubboTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.commons.query.sort.Order;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionCallbackWithoutResult;
import org.springframework.transaction.support.TransactionTemplate;

import so.wwb.sportbox.context.SportCommonContext;
import so.wwb.sportbox.data.game.PayScoreMapper;
import so.wwb.sportbox.data.merchant.auth.AuthTransactionMapper;
import so.wwb.sportbox.data.merchant.auth.UserWalletMapper;
import so.wwb.sportbox.data.merchant.bet.BetRecordLogMapper;
import so.wwb.sportbox.data.merchant.bet.BetTyNoclearingRecordMapper;
import so.wwb.sportbox.iservice.manager.controlDisk.ILargeInstantBetMQProducerService;
import so.wwb.sportbox.iservice.manager.match.ICountMatchesBillService;
import so.wwb.sportbox.iservice.merchant.bet.ITyLiveService;
import so.wwb.sportbox.model.CacheBase;
import so.wwb.sportbox.model.common.enums.BetStatusEnum;
import so.wwb.sportbox.model.common.enums.ConfirmStatusEnum;
import so.wwb.sportbox.model.common.enums.TransactionStatusEnum;
import so.wwb.sportbox.model.common.enums.WinStatusEnum;
import so.wwb.sportbox.model.enums.common.ModeEnum;
import so.wwb.sportbox.model.enums.match.BetErrorEnum;
import so.wwb.sportbox.model.enums.trade.TradeTypeEnum;
import so.wwb.sportbox.model.exception.ServiceException;
import so.wwb.sportbox.model.game.po.PayScore;
import so.wwb.sportbox.model.manager.match.po.CountMatchesBill;
import so.wwb.sportbox.model.manager.match.po.LargeInstantBet;
import so.wwb.sportbox.model.manager.match.vo.CountMatchesBillListVo;
import so.wwb.sportbox.model.manager.match.vo.LargeInstantBetVo;
import so.wwb.sportbox.model.manager.sys.po.OddsWaveSetting;
import so.wwb.sportbox.model.merchant.auth.po.AuthTransaction;
import so.wwb.sportbox.model.merchant.auth.po.UserWallet;
import so.wwb.sportbox.model.merchant.bet.po.BetRecordLog;
import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecord;
import so.wwb.sportbox.model.merchant.bet.po.TyBettingDetails;
import so.wwb.sportbox.model.merchant.bet.vo.BetInfoVo;
import so.wwb.sportbox.model.merchant.cache.GeTyDataCache;
import so.wwb.sportbox.model.merchant.cache.OddsStorage;
import so.wwb.sportbox.service.merchant.bet.liveHandle.ITyBaseLiveHandle;
import so.wwb.sportbox.service.merchant.bet.liveHandle.LiveHandleFactory;
import so.wwb.sportbox.service.merchant.betting.handle.BaseBetHandle;

public class TyLiveService implements ITyLiveService {
    private Log LOG = LogFactory.getLog(TyLiveService.class);


    @Autowired
    BetTyNoclearingRecordMapper betTyNoclearingRecordMapper;
    @Autowired
    BetRecordLogMapper betRecordLogMapper;

    @Autowired
    AuthTransactionMapper authTransactionMapper;

    @Autowired
    UserWalletMapper userWalletMapper;

    @Autowired
    PayScoreMapper payScoreMapper;

    @Autowired
    PlatformTransactionManager transactionManager;

    @Override
    public void liveOddsCheck(BetInfoVo info) {
        LOG.info("滚球任务时间已到，确认流程已开启,发起任务调度注单号：{0},发起任务调度的站点ID：{1}", info.getBettingDetails().getBillNo(),info.getBettingDetails().getSiteId());

        final TyBettingDetails bet = info.getBettingDetails();
        List<BetTyNoclearingRecord> betTyNoclearingRecords = betTyNoclearingRecordMapper.search(Criteria.add("billNo", Operator.EQ, bet.getBillNo()), new Order[0]);
        // Proceeds when no record is found; stops only when a record exists and its status is
        // anything other than AWAIT, so a bet already handled is not processed twice.
        if (betTyNoclearingRecords != null && betTyNoclearingRecords.size() > 0 &&!BetStatusEnum.AWAIT.getCode().equals(betTyNoclearingRecords.get(0).getStatus().toString())) {
            return;
        }

        ITyBaseLiveHandle handle = LiveHandleFactory.getInstance().getBetHandle(bet.getType());
        handle.liveFluctuation(bet, info);

        LOG.info("注检查赔率与比分判断完成完成，注单编号：{0}", bet.getBillNo());

        // The bet starts as NORMAL; cancelLiveBet below overwrites status, win status and confirm
        // status when a change is found.
        bet.setStatus(Integer.parseInt(BetStatusEnum.NORMAL.getCode()));
        bet.setStateRemark("正常");
        bet.setOperationTime(new Date());
        // On true, the marker values in the cached list pick the cancel reason, with the order of
        // checks deciding which one wins when several are present; if no listed marker is there,
        // the bet stays NORMAL.
        if (liveOddsChangeCheck(bet, info)) {
            ArrayList<Float> oddslist = GeTyDataCache.liveFluctuation.get(bet.getBillNo());
            String desc = GeTyDataCache.liveChangeDesc.get(bet.getBillNo());
            if (oddslist.contains(Float.valueOf(99999.1f))) {
                cancelLiveBet(bet, "比分变动 | " + desc);
            } else if (oddslist.contains(Float.valueOf(99999.3f))) {
                cancelLiveBet(bet, "盘口变动/盘口丢失 | " + desc);
            } else if (oddslist.contains(Float.valueOf(99999.2f))) {
                cancelLiveBet(bet, "赛事丢失/或已结束");
            } else if (oddslist.contains(Float.valueOf(99999.4f))) {
                cancelLiveBet(bet, "赔率变动/赔率丢失 | " + desc);
            } else if (oddslist.contains(Float.valueOf(99999.5f))) {
                cancelLiveBet(bet, "赔率超时 | " + desc);
            } else if (oddslist.contains(Float.valueOf(99999.6f))) {
                cancelLiveBet(bet, "玩法不存在");
            }

            //清空缓存
            GeTyDataCache.liveFluctuation.remove(bet.getBillNo());
            GeTyDataCache.liveChangeDesc.remove(bet.getBillNo());
        }

        // A failure in changeBet rolls the whole change back and is logged and passed on to the
        // caller. The large-bet message goes out only if changeBet returned normally.
        try {
            new TransactionTemplate(transactionManager).execute(new TransactionCallbackWithoutResult() {
                @Override
                protected void doInTransactionWithoutResult(TransactionStatus status) {
                    changeBet(bet);
                }
            });
            //全部为确认中的发送大额即时注单统计一次
            if(bet.getConfirmStatus() ==Integer.valueOf(ConfirmStatusEnum.CHECKING.getCode())){
                sendLargeInstantBet(info);
            }
        } catch (Exception e) {
            LOG.error(e.getMessage());
            throw e;
        }
    }

    /**
     * @Description 滚球确认变更
     */
    @Transactional
    public void changeBet(TyBettingDetails bet) {
        // The row count from the update is checked against a second query; zero rows or a mismatch
        // throws, which rolls back everything done in this call.
        int updateNum = betTyNoclearingRecordMapper.updateLive(bet);
        boolean update = updateNum > 0;

        //再次查询确认更新条数一致
        if (update) {
            int updateNum2 = betTyNoclearingRecordMapper.updateLiveSearch(bet);
            update = updateNum == updateNum2;
        }


        if (!update) {
            throw new ServiceException("滚球15s确认异常:" + bet.getBillNo());
        }

        //资金
        List<AuthTransaction> list = authTransactionMapper.getTransactionByBillNo(bet.getBillNo(), TradeTypeEnum.BETTING.getCode());
        // Only the first BETTING transaction for the bill number is used; without one there is
        // nothing to settle, so the change aborts.
        if (list == null || list.size() == 0) {
            throw new ServiceException("该流水记录不存在:" + bet.getBillNo() + "," + TradeTypeEnum.BETTING.getTrans());
        }
        AuthTransaction authTransaction = list.get(0);
        Map<String, Object> map = new HashMap();
        map.put("id", authTransaction.getId());
        map.put("status", TransactionStatusEnum.SUCCESS.getCode());
        int num = authTransactionMapper.updateStatus(map);
        LOG.debug("更新状态:{0},{1}", bet.getBillNo(),num > 0 ? "成功" : "失败");
        if (num==0) {
            throw new ServiceException("更新状态失败:" + bet.getBillNo());
        }

        // Cancel path: the negated transaction amount is applied to the wallet, the used score
        // goes back to the site, and a reversal transaction is written.
        if (BetStatusEnum.AWAITCANCEL.getCode().equalsIgnoreCase(String.valueOf(bet.getStatus()))) {//变为AWAITCANCEL
            map.clear();
            map.put("balance", -authTransaction.getAmount());
            map.put("id", authTransaction.getUserId());
            UserWallet wallet = userWalletMapper.updateMoney(map);
            LOG.debug("更新状态:{0},{1}",bet.getBillNo(), wallet != null ? "成功" : "失败");
            if (wallet == null) {
                throw new ServiceException("钱包更新失败 userId:" + map.get("id") + ",balance:" + map.get("balance"));
            }
            PayScore payScore = new PayScore();
            payScore.setSiteId(bet.getSiteId());
            // A mode that is neither DEMO nor LIVE adds a PayScore carrying only the site ID.
            if (ModeEnum.DEMO.getCode().equals(bet.getMode())) {
                payScore.setDemoUseScore(authTransaction.getAmount());
            } else if (ModeEnum.LIVE.getCode().equals(bet.getMode())) {
                payScore.setUseScore(authTransaction.getAmount());
            }
            if (payScoreMapper.addPayScore(payScore) < 0) {
                throw new ServiceException(BetErrorEnum.OUT_OF_SCORE.getTrans());
            }
            //增加钱包记录
            authTransaction.setId(null);
            authTransaction.setTradeType(TradeTypeEnum.CancelBalanceNotLottery.getCode());
            authTransaction.setTradeDesc(TradeTypeEnum.CancelBalanceNotLottery.getTrans());
            authTransaction.setStatus(TransactionStatusEnum.SUCCESS.getCode());
            // With an amount A and a returned balance B, the record gets before B+A, after B and
            // amount -A; for example A=-100, B=500 gives before 400, after 500, amount 100.
            authTransaction.setBeforeBalance(wallet.getBalance() + authTransaction.getAmount());//本次余额修改前余额
            authTransaction.setAfterBalance(wallet.getBalance());//本次余额修改后余额
            authTransaction.setAmount(-authTransaction.getAmount());
            authTransaction.setTransactionDate(new Date());
            boolean insertSuccess = authTransactionMapper.insert(authTransaction);
            if (!insertSuccess) {
                throw new ServiceException("添加流水记录失败:" + authTransaction.getTransactionNo() + "," + authTransaction.getTradeDesc());
            }


        } else if (BetStatusEnum.NORMAL.getCode().equals(String.valueOf(bet.getStatus()))) {//变为NORMAL,增加记录

            // Normal path: a single count record is sent for the match and onlykey, with the site
            // ID taken from the parent context, not from the bet.
            CountMatchesBillListVo listVo = new CountMatchesBillListVo();
            List<CountMatchesBill> countMatchesBills = new ArrayList<>();
            CountMatchesBill c = new CountMatchesBill();
            c.setSiteId(SportCommonContext.getParent().getSiteId());
            c.setMatchesId(bet.getMatches());
            c.setOnlykey(bet.getOnlykey());
            countMatchesBills.add(c);
            listVo.setResult(countMatchesBills);
            LOG.debug("滚球确认完成，添加投注数量记录");
            int addBillSuccess = DubboTool.getService(ICountMatchesBillService.class).addBill(listVo);
            if (addBillSuccess == 0) {
                throw new ServiceException("添加投注数量记录失败 matchesId:" + c.getMatchesId() + ",siteId:" + c.getSiteId() + ",onlykey:" + c.getOnlykey());
            }
        }
    }

    /**
     * @Description 滚球赔率变动检查
     */
    private boolean liveOddsChangeCheck(TyBettingDetails bet, BetInfoVo info) {
        // Storage and old odds are removed at once, but the current list is removed only once real
        // odds are found, so a list holding only markers stays for liveOddsCheck to read and
        // clear.
        ArrayList<Float> showoddslist = GeTyDataCache.liveFluctuation.get(bet.getBillNo());
        ArrayList<Float> oddslist = GeTyDataCache.liveOldFluctuation.get(bet.getBillNo());
        OddsStorage oddsStorage = GeTyDataCache.liveOddsStorage.get(bet.getBillNo());
        GeTyDataCache.liveOddsStorage.remove(bet.getBillNo());
        GeTyDataCache.liveOldFluctuation.remove(bet.getBillNo());
        //判断赔率
        //判断赔率与初始赔率是否变化 ，取赔率数组中小于99999的最小值
        ArrayList<Float> showOdds = new ArrayList<>();
        DecimalFormat df = new DecimalFormat("#.00");
        // Markers at or above 99999 are skipped, and each real value is rounded to two decimals by
        // formatting with "#.00" and parsing back.
        for (int i = 0; i < showoddslist.size(); i++) {
            if (showoddslist.get(i) < 99999) {
                showOdds.add(Float.valueOf(df.format(showoddslist.get(i))));
            }
        }
        // 获取最小值
        if (showOdds.size() == 0) {
            // No real odds left means only markers came back; true lets liveOddsCheck look for
            // them.
            return true;
        }
        GeTyDataCache.liveFluctuation.remove(bet.getBillNo());
        Float showoddss[] = showOdds.toArray(new Float[]{});
        Arrays.sort(showoddss);
        BigDecimal showodd;

        //0.01认为无效
        if (showOdds.size() > 1 && showoddss[0] == 0.01f) {
            showodd = new BigDecimal(df.format(showoddss[1]));
        } else {
            showodd = new BigDecimal(df.format(showoddss[0]));
        }

        //赔率
        ArrayList<Float> odds = new ArrayList<Float>();
        // The odds at bet time are rounded the same way but not filtered for markers.
        for (int i = 0; i < oddslist.size(); i++) {
            odds.add(Float.valueOf(df.format(oddslist.get(i))));
        }
        Float oddss[] = odds.toArray(new Float[]{});
        Arrays.sort(oddss);
        BigDecimal odd;
        //刷单赔率可能为0.01
        if (odds.size() > 1 && showoddss[0] == 0.01f) {
            odd = new BigDecimal(df.format(oddss[1]));
        } else {
            odd = new BigDecimal(df.format(oddss[0]));
        }
        LOG.info("注单号:{0},原始赔率:{1},投注时赔率:{2},获取的当前赔率:{3}", bet.getBillNo(), odd.floatValue() , info.getShowOdds(),showodd.floatValue());

        // With auto-accept, lower current odds are written into the bet (the "odds" key of the bet
        // content JSON, the odds field and current odds), and the bet goes ahead; higher or equal
        // odds leave it unchanged.
        if (info.isAutoAccept()) {
            //自动接受赔率变更
            if (!BaseBetHandle.oddsEq(info.getShowOdds(), showodd.floatValue()) && !(info.getShowOdds() < showodd.floatValue())) {
                //注单明细更换
                String remark = bet.getBetContent();
                Map<String, Object> map = JsonTool.fromJson(remark, Map.class);
                map.put("odds", showodd);
                bet.setBetContent(JsonTool.toJson(map));
                bet.setOdds(odd.doubleValue());
                bet.setCurrentOdds(showodd);
            }
        } else {
            //赔率对比，原始赔率和现在赔率少于原始赔率
            if (!BaseBetHandle.oddsEq(info.getShowOdds(), showodd.floatValue()) && !(info.getShowOdds() < showodd.floatValue())) {
                // With stored odds history, a drop within the configured wave limits is accepted;
                // otherwise, and always when there is no history, the odds-change marker and a
                // description are put under the bill number and true is returned.
                if (oddsStorage != null) {
                    //赔率波动未超限时接受
                    if(checkOddsWave(info, oddsStorage)){
                        return false;
                    }  else {
                        String desc = "原赔率:" + info.getShowOdds() + ",新赔率:" + showodd.floatValue();
                        GeTyDataCache.liveChangeDesc.get(bet.getBillNo(), desc);
                        GeTyDataCache.liveFluctuation.get(bet.getBillNo(), new ArrayList<>()).add(99999.4f);
                        return true;
                    }
                } else {
                    //赔率变化
                    String desc = "原赔率:" + info.getShowOdds() + ",新赔率:" + showodd.floatValue();
                    GeTyDataCache.liveChangeDesc.get(bet.getBillNo(), desc);
                    GeTyDataCache.liveFluctuation.get(bet.getBillNo(), new ArrayList<>()).add(99999.4f);
                    return true;
                }

            }
        }
        return false;
    }

    /**
     * @Description 滚球取消注单
     */
    public void cancelLiveBet(TyBettingDetails bet, String remark) {
        // Only fields on the bet object change here; changeBet later persists them through
        // updateLive.
        bet.setStateRemark(remark);
        bet.setWinStatus(Integer.valueOf(WinStatusEnum.CANCEL.getCode()));
        bet.setStatus(Integer.valueOf(BetStatusEnum.AWAITCANCEL.getCode()));
        bet.setConfirmStatus(Integer.valueOf(ConfirmStatusEnum.FAILED.getCode()));

        BetRecordLog log = new BetRecordLog();
        log.setBetBillNo(bet.getBillNo());
        log.setCreateDate(new Date());
        log.setBetStatus(bet.getStatus());
        // Award and valid amount are cut to long values, and a null stays null.
        log.setResultAmount(bet.getBetAward() == null ? null : bet.getBetAward().longValue());
        log.setValidAmount(bet.getValidAmount() == null ? null : bet.getValidAmount().longValue());
        log.setRemark("滚球注单取消:" + remark);
        betRecordLogMapper.insert(log);
    }

    /**
     * Sends nothing for a null or empty list; otherwise all entries go out in one message.
     */
    private void sendLargeInstantBet(BetInfoVo info) {
        List<LargeInstantBet> largeInstantBetList = info.getLargeInstantBetList();
        if (largeInstantBetList != null && largeInstantBetList.size() > 0) {
            LargeInstantBetVo largeInstantBetVo = new LargeInstantBetVo();
            largeInstantBetVo.setEntities(largeInstantBetList);
            DubboTool.getService(ILargeInstantBetMQProducerService.class).sendLargeInstantBet(largeInstantBetVo);
        }
    }

    /**
     * @Description 检查赔率波动
     */
    private boolean checkOddsWave(BetInfoVo info, OddsStorage oddsStorage) {

        LOG.info("玩法：{0}投注时，开始检查赔率波动！", info.getBetType());
        //获取玩法
        String type;
        // Bet types starting with 303 to 306 share one setting, keyed by their first three digits
        // plus "0000": "3051234" becomes "3050000"; other types look up their own code.
        if (info.getBetType().startsWith("303") || info.getBetType().startsWith("304") || info.getBetType().startsWith("305") || info.getBetType().startsWith("306")) {
            type = info.getBetType().substring(0, 3) + "0000";
        } else {
            type = info.getBetType();
        }
        OddsWaveSetting oddsWaveSetting = CacheBase.getOddsWaveSetting().get(type);
        // Without a setting, or with it switched off, the wave counts as within limits and true is
        // returned.
        if (oddsWaveSetting != null && oddsWaveSetting.getStatus()) {
            // The average wave for this type, side, plate and mix flag and the number of stored
            // entries for the type and side are each compared with the setting.
            float waceAvg = oddsStorage.get(info.getBetType(), info.getBetWho(), info.getPlate().getCode(), info.getIsMix());
            Integer size = oddsStorage.get(info.getBetType(), info.getBetWho()).size();
            LOG.info("单式是否检查赔率波动：{0};玩法：{1};后台赔率波动范围为：{2};后台赔率波动的次数为：{3}；后台赔率波动的时间为：{4};赔率波动范围：{5};赔率波动次数：{6}", oddsWaveSetting.getStatus(),info.getBetType(),oddsWaveSetting.getOdds(),oddsWaveSetting.getNumber(),oddsWaveSetting.getTime(),waceAvg,size);
            // Either value above its limit rejects the wave; a value equal to its limit passes, so
            // with an odds limit of 0.2 an average of 0.25 rejects and 0.2 accepts.
            if ((waceAvg > oddsWaveSetting.getOdds())) {
                return false;
            } else if (size > oddsWaveSetting.getNumber()) {
                return false;
            }
        }
        return true;
    }
}
