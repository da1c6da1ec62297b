/*
 * Serves sports bet records to an external API, to the back-office bet list and to a set of
 * reports, and changes bet status together with the matching fund records. betRecord pages through
 * single and parlay-main bets, then attaches each parlay main's children in one extra query.
 * searchBetRecordByCondition and searchNotYetClearingList page filtered bets, copy search flags
 * onto each row, and mark which matches already have results. hasResult and getOnlykeysByHasResult
 * do that marking by switching DataContext to the "bossDataSource" bean for one mapper call and
 * then switching back to the saved source. cancel and rebuild hand off to the tyLotBaseService
 * bean and write an operation log only on success. changeBillByStatus updates the record, its
 * search copy, its transaction and, on cancel, the wallet, pay score and a reversal transaction.
 */
package so.wwb.sportbox.service.merchant.bet;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import org.soul.commons.collections.MapTool;
import org.soul.commons.currency.CurrencyTool;
import org.soul.commons.data.json.JsonTool;
import org.soul.commons.dubbo.DubboTool;
import org.soul.commons.lang.DateTool;
import org.soul.commons.lang.string.StringTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.soul.commons.net.IpTool;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.Paging;
import org.soul.commons.query.enums.Operator;
import org.soul.commons.query.sort.Order;
import org.soul.commons.spring.utils.SpringTool;
import org.soul.data.support.DataContext;
import org.soul.model.sys.po.SysParam;
import org.soul.service.support.BaseService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

import so.wwb.sportbox.data.game.PayScoreMapper;
import so.wwb.sportbox.data.manager.match.TyMatchesMapper;
import so.wwb.sportbox.data.manager.match.TyResultMapper;
import so.wwb.sportbox.data.merchant.auth.AuthTransactionMapper;
import so.wwb.sportbox.data.merchant.auth.UserWalletMapper;
import so.wwb.sportbox.data.merchant.bet.BetRecord2APIMapper;
import so.wwb.sportbox.data.merchant.bet.BetRecordLogMapper;
import so.wwb.sportbox.data.merchant.bet.BetTyNoclearingRecordMapper;
import so.wwb.sportbox.exception.ServiceException;
import so.wwb.sportbox.iservice.manager.controlDisk.ILargeInstantBetMQProducerService;
import so.wwb.sportbox.iservice.manager.log.IBetOperationLogService;
import so.wwb.sportbox.iservice.manager.match.ICountMatchesBillService;
import so.wwb.sportbox.iservice.merchant.bet.IBetTyNoclearingRecordService;
import so.wwb.sportbox.model.BossParamEnum;
import so.wwb.sportbox.model.ParamTool;
import so.wwb.sportbox.model.common.enums.BalanceStatusEnum;
import so.wwb.sportbox.model.common.enums.BetStatusEnum;
import so.wwb.sportbox.model.common.enums.ConfirmStatusEnum;
import so.wwb.sportbox.model.common.enums.TransactionStatusEnum;
import so.wwb.sportbox.model.enums.common.ModeEnum;
import so.wwb.sportbox.model.enums.match.IsMasterEnum;
import so.wwb.sportbox.model.enums.match.IsMixEnum;
import so.wwb.sportbox.model.enums.site.PlayErrorEnum;
import so.wwb.sportbox.model.enums.trade.TradeTypeEnum;
import so.wwb.sportbox.model.enums.user.UserTypeEnum;
import so.wwb.sportbox.model.game.po.PayScore;
import so.wwb.sportbox.model.manager.api.envelope.param.MatchParam;
import so.wwb.sportbox.model.manager.api.envelope.param.RecordParam;
import so.wwb.sportbox.model.manager.api.envelope.result.FetchRecord;
import so.wwb.sportbox.model.manager.api.envelope.result.Matches;
import so.wwb.sportbox.model.manager.api.envelope.result.Record;
import so.wwb.sportbox.model.manager.api.envelope.result.Response;
import so.wwb.sportbox.model.manager.api.envelope.result.SuccessEnvelope;
import so.wwb.sportbox.model.manager.log.enums.BetLogOperatorTypeEnum;
import so.wwb.sportbox.model.manager.log.po.BetOperationLog;
import so.wwb.sportbox.model.manager.log.vo.BetOperationLogVo;
import so.wwb.sportbox.model.manager.match.po.CountMatchesBill;
import so.wwb.sportbox.model.manager.match.po.LargeInstantBet;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.manager.match.vo.CountMatchesBillListVo;
import so.wwb.sportbox.model.manager.match.vo.LargeInstantBetVo;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;
import so.wwb.sportbox.model.merchant.auth.po.AuthTransaction;
import so.wwb.sportbox.model.merchant.auth.po.UserWallet;
import so.wwb.sportbox.model.merchant.bet.po.BetRecordLog;
import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecord;
import so.wwb.sportbox.model.merchant.bet.po.TyBettingDetails;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.model.merchant.bet.so.BetTyNoclearingRecordSo;
import so.wwb.sportbox.model.merchant.bet.vo.BetTyNoclearingRecordListVo;
import so.wwb.sportbox.model.merchant.bet.vo.BetTyNoclearingRecordVo;
import so.wwb.sportbox.model.merchant.bet.vo.TyBettingDetailsVo;

/**
 * 体育注单
 */
public class BetTyNoclearingRecordService extends BaseService<BetTyNoclearingRecordMapper, BetTyNoclearingRecordListVo, BetTyNoclearingRecordVo, BetTyNoclearingRecord, Integer> implements IBetTyNoclearingRecordService {

    /**
     * Receives debug timings for the search queries and the status-change steps, plus error
     * messages when a log insert or a large-bet message fails.
     */
    private Log LOG = LogFactory.getLog(BetTyNoclearingRecordService.class);

    /**
     * Reads matches by start time in getMatches, and reads onlykeys that have results while the
     * boss data source is active.
     */
    @Autowired
    private TyMatchesMapper tyMatchesMapper;

    /**
     * Used only by haveTyResult to look up results for one match.
     */
    @Autowired
    private TyResultMapper tyResultMapper;

    /**
     * Backs the API listing in betRecord: the count, the page of main rows and the lookup of
     * parlay children.
     */
    @Autowired
    private BetRecord2APIMapper betRecord2APIMapper;
    
    /**
     * Receives the abnormal-record row written when a bet is moved to awaiting cancel.
     */
    @Autowired
    private BetRecordLogMapper betRecordLogMapper;
    
    /**
     * Supplies the betting transaction for a bill, marks it successful, and stores the reversal
     * row on cancel.
     */
    @Autowired
    private AuthTransactionMapper authTransactionMapper;
    
    /**
     * updateMoney applies a balance change and returns the updated wallet, or null, which
     * changeBillByStatus treats as failure.
     */
    @Autowired
    private UserWalletMapper userWalletMapper;
    
    /**
     * Credits the cancelled stake back to the site's demo or live score.
     */
    @Autowired
    private PayScoreMapper payScoreMapper;
    
    /**
     * 查询注单
     * @param recordParam
     * @return
     */
    public Response betRecord(RecordParam recordParam) {
    	// 设置查询条件
    	Criteria timeCriteria = Criteria.add("operationTime", Operator.GE, recordParam.getStartDate()).addAnd("operationTime", Operator.LT, recordParam.getEndDate());
    	// Only single bets and parlay main rows are counted and paged. Parlay children are
    	// attached to their mains afterwards, so they never add to total or take a slot on a page.
    	Criteria mixCriteria = Criteria.add("isMix", Operator.IN, new String[]{IsMixEnum.SINGLE.getCode(), IsMixEnum.MIX_MAIN.getCode()});
    	Criteria criteria = timeCriteria.addAnd(mixCriteria).addAnd("mode", Operator.EQ, recordParam.getMode());
    	// 判断是否超出分页界限，total总个数，pageSize每一页个数，page当前页，totalPage总页数
    	long total = betRecord2APIMapper.count(criteria);
    	int pageSize = recordParam.getPageSize();
    	int page = recordParam.getPage();
    	// Rounds the page count up. For example, total 25 with pageSize 10 gives 2, and the
    	// remainder 5 adds one more page, so the result is 3. A pageSize of 0 makes the integer
    	// division throw ArithmeticException.
    	int totalPage = (int) (total / pageSize);
		if (total % pageSize != 0) {
			totalPage += 1;
		}
		// A page past the last one returns the paging numbers with null bets and skips the row
		// query. With total 0, totalPage is 0, so any page of 1 or more lands here.
		if (page > totalPage) {
			return wrapperSuccessEnvelope(total, pageSize, page, totalPage, null);
		}
    	// Rows are ordered by createDate and then by clearingDate, so the same criteria give a
    	// stable page order between calls.
    	List<Record> records = betRecord2APIMapper.pagingSearch(criteria, page, pageSize, new Order[]{Order.asc("createDate"), Order.asc("clearingDate")});
    	// 收集所有混合过关主订单
    	Map<String, Record> mixMap = collectMixMain(records);
    	// 根据主订单编号查询子订单并处理
    	if (mixMap != null && mixMap.size() > 0) {
    		// Fetches the children of every parlay main on this page in one query, matched by
    		// parentBillNo and ordered by createDate.
    		List<Record> subRecords = betRecord2APIMapper.search(Criteria.add("parentBillNo", Operator.IN, mixMap.keySet().toArray(new String[0])), new Order[]{Order.asc("createDate")});
    		processMixRecord(subRecords, mixMap);
    	}
    	return wrapperSuccessEnvelope(total, pageSize, page, totalPage, records);
    }
    
    /**
     * Builds the success envelope that both return paths of betRecord use. bets may be null when
     * the requested page is beyond the last one.
     */
    private Response wrapperSuccessEnvelope(long total, int pageSize, int page, int totalPage, List<Record> bets) {
    	FetchRecord fetchRecord = new FetchRecord();
    	SuccessEnvelope envelope = new SuccessEnvelope();
    	fetchRecord.setBets(bets);
    	fetchRecord.setTotal(total);
    	fetchRecord.setPageSize(pageSize);
    	fetchRecord.setPage(page);
    	fetchRecord.setPages(totalPage);
    	envelope.setResult(fetchRecord);
    	return envelope;
    }
    
    /**
     * Keys parlay main rows by billNo, matching the isMix code case-insensitively. If two rows
     * share a billNo, the later one replaces the earlier one in the map.
     */
    private Map<String, Record> collectMixMain(List<Record> records) {
    	Map<String, Record> mixMap = new HashMap<>();
    	for (Record record : records) {
			if (IsMixEnum.MIX_MAIN.getCode().equalsIgnoreCase(record.getIsMix())) {
				mixMap.put(record.getBillNo(), record);
			}
		}
    	return mixMap;
    }
    
    /**
     * Appends each child to its parent's subRecords in the order given, which is createDate
     * ascending. Every child's parentBillNo must be a key in mixMap, and the parent's subRecords
     * list must already exist.
     */
    private void processMixRecord(List<Record> subRecords, Map<String, Record> mixMap) {
    	for (Record record : subRecords) {
    		mixMap.get(record.getParentBillNo()).getSubRecords().add(record);
    	}
    }
    
    /**
     * 按日期获取赛事列表
     * @param matchParam
     * @return
     */
    public Response getMatches(MatchParam matchParam) {
		// The date is an eight-digit yyyyMMdd string. The window runs from that day's midnight up
		// to, but not including, the next midnight.
		Date start = DateTool.parseDate(matchParam.getDate(), "yyyyMMdd");
		Date end = DateTool.addDays(start, 1);
		Criteria criteria = Criteria.add("startTime", Operator.GE, start).addAnd("startTime", Operator.LT, end);
		List<TyMatches> search = tyMatchesMapper.search(criteria);
		Matches matches = new Matches();
		SuccessEnvelope envelope = new SuccessEnvelope();
		// The matches are returned as a single JSON string, not as a typed list.
		matches.setMatches(JsonTool.toJson(search));
		envelope.setResult(matches);
		return envelope;
    }
    
    /**
     * 根据条件查询数据
     */
    @SuppressWarnings("deprecation")
	public BetTyNoclearingRecordListVo searchBetRecordByCondition(BetTyNoclearingRecordListVo betRecordListVo) {
    	// t3 times the whole method, including totals and result flags. t1 and t2 time only the
    	// count and the search.
    	long t3 = System.currentTimeMillis();
    	BetTyNoclearingRecordSo vBetRecordSo = betRecordListVo.getSearch();
    	Paging paging = betRecordListVo.getPaging();
    	// Sets a flag that is true when the account name equals the merchant code, ignoring case,
    	// so the mapper's SQL can branch on it. searchCount sets the same flag before its totals
    	// query.
    	vBetRecordSo.setAccountNameEqMerchantCode(StringTool.equalsIgnoreCase(vBetRecordSo.getAccountName(), vBetRecordSo.getMerchantCode()));
    	long t1 = System.currentTimeMillis();
    	// The total must be set and cal() run before the page number and size are read, so
    	// searchBySo uses whatever values cal() leaves on the paging object.
    	long count = mapper.countBySo(vBetRecordSo);
    	LOG.debug("BetTyNoclearingRecordService.searchBetRecordByCondition方法 countBySo查询 用时 {0} 毫秒",System.currentTimeMillis() - t1);
    	paging.setTotalCount(count);
    	paging.cal();
    	int pageNo = paging.getPageNumber();
    	int pageSize = paging.getPageSize();
    	long t2 = System.currentTimeMillis();
    	List<BetTyNoclearingRecord> betTyNoclearingRecords = mapper.searchBySo(vBetRecordSo, pageNo, pageSize);
    	LOG.debug("BetTyNoclearingRecordService.searchBetRecordByCondition方法 searchBySo查询 用时 {0} 毫秒",System.currentTimeMillis() - t2);
        // These three search flags are copied onto every returned row, so each row carries them to
        // whatever renders it.
        Boolean haveQMatch = betRecordListVo.getSearch().getHaveQMatch();
        Boolean  haveQResult = betRecordListVo.getSearch().getHaveQResults();
        Boolean  haveBoss = betRecordListVo.getSearch().getHaveBoss();
    	for(BetTyNoclearingRecord b : betTyNoclearingRecords ){
    	    b.setHaveQMatch(haveQMatch);
    	    b.setHaveQResults(haveQResult);
    	    b.setHaveBoss(haveBoss);
        }
    	betRecordListVo.setResult(betTyNoclearingRecords);
    	// Result flags and page totals are computed only when the page has rows. An empty page
    	// keeps the Vo's totals as they came in.
    	if(betTyNoclearingRecords!=null && betTyNoclearingRecords.size()>0){
    		if (betRecordListVo.getIsAgentClearing()) {
                hasResult(betRecordListVo);
            }
    		// The totals cover only the rows on this page, not every row that matches the filter.
    		countBet(betRecordListVo);
    	}
    	LOG.debug("BetTyNoclearingRecordService.searchBetRecordByCondition方法 searchBySo查询 用时 {0} 毫秒",System.currentTimeMillis() - t3);
    	return betRecordListVo;
    }
    
    @SuppressWarnings({ "deprecation", "serial" })
    private String countBySoSql(BetTyNoclearingRecordSo so) {
    	StringBuffer sb = new StringBuffer("select id from bet_ty_noclearing_record a where a.is_master = '1'");
    	String suffix = "'";
    	String likeSuffix = "%" + suffix;
    	SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    	if(StringTool.isNotBlank(so.getAgentCode())){
    		sb.append(" and a.agent_code = '");
    		sb.append(so.getAgentCode()).append(suffix);
    	}
    	if(StringTool.isNotBlank(so.getAccountName())){
    		// Only the exact string "true" selects an equality match. Any other value, including
    		// null, uses a contains match.
    		if(StringTool.equals(so.getExactSearch(), "true")){
    			sb.append(" and a.account_name = '");
    			sb.append(so.getAccountName()).append(suffix);
    		}else{
    			sb.append(" and a.account_name like '%");
    			sb.append(so.getAccountName()).append(likeSuffix);
    		}
    	}
    	if(StringTool.isNotBlank(so.getBillNo())){
    		sb.append(" and a.bill_no = '");
    		sb.append(so.getBillNo()).append(suffix);
    	}
    	if(so.getStatus()!=null){
    		sb.append(" and a.status = '");
    		sb.append(so.getStatus()).append(suffix);
    	}
    	if(so.getBetStartTime()!=null){
    		sb.append(" and a.create_date >= '");
    		sb.append(simpleDateFormat.format(so.getBetStartTime())).append(suffix);
    	}
    	if(so.getBetEndTime()!=null){
    		sb.append(" and a.create_date < '");
    		sb.append(simpleDateFormat.format(so.getBetEndTime())).append(suffix);
    	}
    	if(StringTool.isNotBlank(so.getIsBalance())){
    		sb.append(" and a.is_balance = '");
    		sb.append(so.getIsBalance()).append(suffix);
    	}
    	if(StringTool.isNotBlank(so.getGameId())){
    		sb.append(" and a.game_id = '");
    		sb.append(so.getGameId()).append(suffix);
    	}
    	if(StringTool.isNotBlank(so.getGamePlayId())){
    		sb.append(" and a.game_play_id = '");
    		sb.append(so.getGamePlayId()).append(suffix);
    	}
    	if(StringTool.isNotBlank(so.getLikeSearchGamePlayId())){
    		// This is a prefix match: the value gets a trailing % only, so "12" matches "123" but
    		// not "512".
    		sb.append(" and a.game_play_id like '");
    		sb.append(so.getLikeSearchGamePlayId()).append(likeSuffix);
    	}
    	if(StringTool.isNotBlank(so.getLeagueName())){
    		sb.append(" and a.league_name like '%");
    		sb.append(so.getLeagueName()).append(likeSuffix);
    	}
    	if(StringTool.isNotBlank(so.getHTeam())){
    		sb.append(" and a.h_team like '%");
    		sb.append(so.getHTeam()).append(likeSuffix);
    	}
    	if(StringTool.isNotBlank(so.getGTeam())){
    		sb.append(" and a.g_team like '%");
    		sb.append(so.getGTeam()).append(likeSuffix);
    	}
    	if(so.getBeginBetAmount()!=null){
    		sb.append(" and a.beginBetAmount = '");
    		sb.append(so.getIsBalance()).append(suffix);
    	}
    	if(so.getClearingStartTime()!=null){
    		sb.append(" and a.clearingStartTime >= '");
    		sb.append(simpleDateFormat.format(so.getClearingStartTime())).append(suffix);
    	}
    	if(so.getClearingEndTime()!=null){
    		sb.append(" and a.clearingStartTime < '");
    		sb.append(simpleDateFormat.format(so.getClearingEndTime())).append(suffix);
    	}
    	if(StringTool.isNotBlank(so.getTerminal())){
    		sb.append(" and a.terminal = '");
    		sb.append(so.getTerminal()).append(suffix);
    	}
    	if(StringTool.isNotBlank(so.getMode())){
    		sb.append(" and a.mode = '");
    		sb.append(so.getMode()).append(suffix);
    	}
    	if(StringTool.isNotBlank(so.getMode())){
    		sb.append(" and a.mode = '");
    		sb.append(so.getMode()).append(suffix);
    	}
    	if(StringTool.isNotBlank(so.getIp())){
    		sb.append(" and a.ip = '");
    		// The IP column is compared as a number, so a dotted IPv4 string is first converted to
    		// a long.
    		sb.append( IpTool.ipv4StringToLong(so.getIp())).append(suffix);
    	}
    	if(StringTool.isNotBlank(so.getPlace())){
    		sb.append(" and a.plate = '");
    		sb.append(so.getPlace()).append(suffix);
    	}
    	return sb.toString();
    }
    
    /**
     * Derives the total count from how many rows the page query returned, for a query that may
     * return one row more than the page size. A size above pageSize means more rows follow, so the
     * total is pushed past this page and the extra row is dropped before display.
     */
    private void calPage(BetTyNoclearingRecordListVo listVo) {
		// 返回结果
		List<BetTyNoclearingRecord> result = listVo.getResult();
		// 计算分页 步骤3：判断是否显示翻页
		Paging paging = listVo.getPaging();
		long count = paging.getTotalCount();
		long pageSize = paging.getPageSize();
		long pageNo = paging.getPageNumber();

		// index is the offset of the page's first row. For example, page 3 with pageSize 10 gives
		// 20.
		long index = (pageNo - 1) * pageSize;

		boolean flag = false;
		if (result != null && result.size() > 0) {
			int size = result.size();
			// With index 20 and pageSize 10, a stored count of 25 falls short of 30. Eleven rows
			// then make the count 35 and set countFlag, while five rows make it 25.
			if (count < index + pageSize) {
				if (size > pageSize) {
					count += pageSize;
					listVo.getSearch().setCountFlag(count);
				} else {
					count = index + size;
				}

			} else if (count > index + pageSize && size <= pageSize) {
				count = index + size;
				listVo.getSearch().setCountFlag(count);
			}
			// Drops the extra look-ahead row, which sits at position pageSize, so at most pageSize
			// rows stay in the result.
			if (size > pageSize)
				result.remove((int) pageSize);

		} else {
			// An empty first page means no data at all. An empty later page sets the count to
			// index+1 so cal() still accepts this page number. For page 3 of size 10 that is 21,
			// and the flag branch below then sets the total to 19.
			if (pageNo == 1) {
				count = 0;
			} else {
				count = index + 1;
				flag = true;
			}
		}
		paging.setTotalCount(count);
		paging.cal();
		// The total is lowered by 2 only after cal() has used the larger value.
		if (flag) {
			paging.setTotalCount(count - 2);
		}
    }
    
	/**
	 * Adds betAward, betAmount, validAmount and profit over the page rows whose status is 1, and
	 * skips null fields. For example, status-1 amounts of 10 and 20 plus a status-2 amount of 50
	 * give countNewBetAmount 30.
	 */
	@SuppressWarnings("serial")
	private void countBet(BetTyNoclearingRecordListVo listVo) {
		// 返回结果
		List<BetTyNoclearingRecord> result = listVo.getResult();
		Double countBetAward = 0.0;
		Double countBetAmount = 0.0;
		Double countValidAmount = 0.0;
		Double countNetWin = 0.0;
		for (BetTyNoclearingRecord po : result) {
			// 只累加状态为1的注单
			if (po.getStatus() == 1) {
				if (po.getBetAward() != null)
					countBetAward += po.getBetAward();
				if (po.getBetAmount() != null)
					countBetAmount += po.getBetAmount();
				if (po.getValidAmount() != null)
					countValidAmount += po.getValidAmount();
				if (po.getProfit() != null)
					countNetWin += po.getProfit();
			}
		}
		listVo.setCountNewBetAward(countBetAward);
		listVo.setCountNewBetAmount(countBetAmount);
		listVo.setCountNewValidAmount(countValidAmount);
		listVo.setCountNewNetWin(countNetWin);
	}
	/**
	 * Gathers match ids from each row. A row with a matches value uses it; a master row without
	 * one uses every "matches":"<digits>" pair found in its betContent text. The ids are checked
	 * in one boss-database query, and each row then gets its own map of match id to true or false.
	 */
	@SuppressWarnings("serial")
	private void hasResult(BetTyNoclearingRecordListVo listVo) {
        List<BetTyNoclearingRecord> result = listVo.getResult();
        List<Integer> matIds = new ArrayList<>();
        for (BetTyNoclearingRecord betTyNoclearingRecord : result) {
            Integer matId = betTyNoclearingRecord.getMatches();
            if (matId != null) {
                matIds.add(matId);
            }else if(IsMasterEnum.MASTER.getCode().equals(betTyNoclearingRecord.getIsMaster())){
                String betContent = betTyNoclearingRecord.getBetContent();
                // The lazy digit group captures each quoted numeric id. For example, betContent
                // holding "matches":"123" and "matches":"456" yields 123 and 456.
                Pattern pattern = Pattern.compile("\"matches\":\"(\\d+?)\"");
                Matcher matcher = pattern.matcher(betContent);
                while (matcher.find()) {
                    matIds.add(Integer.valueOf(matcher.group(1)));
                }
            }
        }
        // The current data source is saved before the switch and restored right after the query,
        // so later mapper calls in this request use the original database again.
        DataSource dataSource = DataContext.getDataSource();
        DataSource bossDataSource = (DataSource)SpringTool.getBean("bossDataSource");
        DataContext.setDataSource(bossDataSource);
        List<Integer> hasResultMatIds = mapper.hasResultByMatIds(matIds);
        DataContext.setDataSource(dataSource);
        // Ids that the boss query did not return are missing from this map, and the lookups below
        // turn them into false.
        Map<Integer,Boolean> matIdsMap = new HashMap<>();
        if(hasResultMatIds!=null) {
            for (Integer matId : hasResultMatIds) {
                matIdsMap.put(matId, true);
            }
        }
        for (BetTyNoclearingRecord betTyNoclearingRecord : result) {
            // A new map is made for each row, so a row only holds the ids that came from its own
            // match field or bet content.
            Map<Integer,Boolean> hasResult = new HashMap<>();
            Integer matId = betTyNoclearingRecord.getMatches();
            if (matId != null) {
                Boolean bool = matIdsMap.get(matId);
                hasResult.put(matId,bool==null?false:bool);
            }else if(IsMasterEnum.MASTER.getCode().equals(betTyNoclearingRecord.getIsMaster())){
                String betContent = betTyNoclearingRecord.getBetContent();
                Pattern pattern = Pattern.compile("\"matches\":\"(\\d+?)\"");
                Matcher matcher = pattern.matcher(betContent);
                while (matcher.find()) {
                    Integer matId2 = Integer.valueOf(matcher.group(1));
                    Boolean bool = matIdsMap.get(matId2);
                    hasResult.put(matId2,bool==null?false:bool);
                }
            }
            betTyNoclearingRecord.setHasResult(hasResult);
        }
    }
	
	
	/**
	 * 根据ParentID查询数据
	 */
	public List<BetTyNoclearingRecord> searchBetRecordByParentId(BetTyNoclearingRecordListVo betRecordListVo) {
	    // Returns the parlay children of one parent bill: non-master rows with the mix-child code,
	    // ordered by id ascending.
	    Criteria criteria = Criteria.add("isMaster", Operator.EQ, IsMasterEnum.NO_MASTER.getCode())
	            .addAnd("isMix", Operator.EQ, IsMixEnum.MIX_CHILD.getCode())
	            .addAnd("parentBillNo", Operator.EQ, betRecordListVo.getSearch().getParentBillNo());
	    return mapper.search(criteria,Order.asc("id"));
	}
	
	/*
	 * 取消注单任务处理
	 */
	@Transactional
    public BetTyNoclearingRecordVo cancel(BetTyNoclearingRecordVo betTyNoclearingRecordVo){
       // The cancel work is done by the tyLotBaseService bean, looked up by name. The returned Vo
       // replaces the argument, and a CANCEL operation log is written only when it reports
       // success.
       TyLotBaseService tyLotBaseService = (TyLotBaseService)SpringTool.getBean("tyLotBaseService");
       betTyNoclearingRecordVo = tyLotBaseService.cancel(betTyNoclearingRecordVo);
       if(betTyNoclearingRecordVo.isSuccess()){
           //添加取消日志
           saveBetOperationLog(betTyNoclearingRecordVo,betTyNoclearingRecordVo.getSysUserExtend(),
                   BetLogOperatorTypeEnum.CANCEL.getCode());
       }

        return  betTyNoclearingRecordVo;
    }
	/*
	 * 重结算结算注单任务处理
	 */
	@Transactional
    public BetTyNoclearingRecordVo rebuild(BetTyNoclearingRecordVo betTyNoclearingRecordVo) {
        // Works the same way as cancel, but calls rebuild and writes a REBUILD log on success.
        TyLotBaseService tyLotBaseService = (TyLotBaseService) SpringTool.getBean("tyLotBaseService");
        betTyNoclearingRecordVo = tyLotBaseService.rebuild(betTyNoclearingRecordVo);
        if(betTyNoclearingRecordVo.isSuccess()){
            //添加重结算日志
            saveBetOperationLog(betTyNoclearingRecordVo,betTyNoclearingRecordVo.getSysUserExtend(),
                    BetLogOperatorTypeEnum.REBUILD.getCode());
        }
        return  betTyNoclearingRecordVo;
    }
	/**
	 * Records who acted, using both the id and the username from sysUserExtend. The reason is the
	 * bet's stateRemark. The log is stored through the Dubbo operation-log service. The overload
	 * further down writes only the operator name.
	 */
	private void saveBetOperationLog(BetTyNoclearingRecordVo betTyNoclearingRecordVo,SysUserExtend sysUserExtend,String betLogOperatorTypeEnum){
        BetTyNoclearingRecord bet = betTyNoclearingRecordVo.getResult();
        BetOperationLog betOperationLog = new BetOperationLog();
        betOperationLog.setBillNo(bet.getBillNo());
        betOperationLog.setSiteId(bet.getSiteId());
        betOperationLog.setMerchantCode(bet.getMerchantCode());
        betOperationLog.setAgentCode(bet.getAgentCode());
        betOperationLog.setOperatorId(sysUserExtend.getId());
        betOperationLog.setOperatorName(sysUserExtend.getUsername());
        betOperationLog.setOperatorType(betLogOperatorTypeEnum);
        betOperationLog.setCreateTime(new Date());
        betOperationLog.setReason(bet.getStateRemark());
        BetOperationLogVo betOperationLogVo = new BetOperationLogVo();
        betOperationLogVo.setResult(betOperationLog);
        IBetOperationLogService betOperationLogService = DubboTool.getService(IBetOperationLogService.class);
        betOperationLogService.insert(betOperationLogVo);
    }
	/**
	 * 计算输赢总和
	 */
	public Map<String, Double> querySumAmount(BetTyNoclearingRecordListVo betTyNoclearingRecordListVo) {
		 // Sums are computed entirely by the mapper query. The map keys are whatever column
		 // aliases that query returns.
		 return mapper.querySumAmount(betTyNoclearingRecordListVo);
	}
	
	/**
	 * 查询体育最近记录
	 */
	public BetTyNoclearingRecordListVo getTyLatelyBet(BetTyNoclearingRecordListVo betTyNoclearingRecordListVo) {
		List<BetTyNoclearingRecord> list = mapper.getTyLatelyBet(betTyNoclearingRecordListVo);
		betTyNoclearingRecordListVo.setResult(list);
		return betTyNoclearingRecordListVo;
	}
	
	/**
	 * 查询体育投注记录
	 */
	public BetTyNoclearingRecordListVo getBettingHistory(BetTyNoclearingRecordListVo listVo) {
		/*****查询总记录数******************************************************/
		Long sum = mapper.getBettingHistorySum(listVo);
		// The count query runs first, so the page count and offset below can be worked out before
		// the rows are fetched.
		listVo.getPaging().setTotalCount(sum);
		//每页条数，起始偏移量为pageSize*(pageNumber-1)
		int pageSize = listVo.getPaging().getPageSize();
		//当前页
		int pageNumber = listVo.getPaging().getPageNumber();
		//设置总页数
		listVo.getSearch().setBetPage((listVo.getPaging().getTotalCount()+listVo.getPaging().getPageSize()-1)/listVo.getPaging().getPageSize());
		// The page count rounds up, so total 45 with size 20 gives (45+19)/20 = 3. The place field
		// carries the row offset as a string, so page 3 of size 20 sends "40" to
		// getBettingHistory.
		listVo.getSearch().setPlace(String.valueOf(pageSize*(pageNumber-1)));
		List<BetTyNoclearingRecord> list = mapper.getBettingHistory(listVo);
		listVo.setResult(list);
		return listVo;
	}
	
	/**
	 * 下注报表分析
	 */
	public List<Map<String, String>> queryBTCRReport(BetTyNoclearingRecordVo bvo) {
		return mapper.queryBTCRReport(bvo.getSearch());
	}
	
	/**
	 * 会员交易统计报表
	 */
	public List<BetTyNoclearingRecord> selectPlayer(BetTyNoclearingRecordListVo bvo) {
		return mapper.selectPlayer(bvo.getSearch());
	}
	
	/**
	 * 每日盈亏
	 */
	public List<Map<String, Object>> queryEveryDay(BetTyNoclearingRecordVo bvo) {
        // The mapper query takes no filter, so bvo is not used. For each row, profit is amount
        // minus award and difference is profit divided by amount. For example, amount 200 and
        // award 150 give profit 50 and difference 0.25. A zero or missing amount makes the ratio a
        // double division by zero, which yields infinity or NaN.
        List<Map<String, Object>> mapList = mapper.queryEveryDay();
		for(Map<String, Object> list : mapList) {
			double bet_amount = 0;
			double bet_award = 0;
			if(list.get("bet_award")==null) {
				list.put("bet_award", 0);
			} else {
				bet_award = Double.parseDouble(String.valueOf(list.get("bet_award")));
			}
			if(list.get("bet_amount") != null) {
				bet_amount = Double.parseDouble(String.valueOf(list.get("bet_amount")));
			}
			double profit = bet_amount - bet_award;
			list.put("profit", profit);
			list.put("difference", profit/bet_amount);
		}
		return mapList;
	}
	
	/**
	 * 获取7天盈亏
	 */
	public Map<String, Object> queryOneWeek(BetTyNoclearingRecordVo vo) {
		// The mapper query alone defines the seven-day window and the keys of the map it returns.
		return mapper.queryOneWeek(vo.getSearch());
	}
	
	/**
	 * 代理商报表
	 */
	public List<Map<String, String>> queryProxyReport(BetTyNoclearingRecordVo so) {
		return mapper.queryProxyReport(so.getSearch());
	}
	
	/**
	 * 查询体育投注记录总条数
	 */
	public Long getBettingHistorySum(BetTyNoclearingRecordListVo betTyNoclearingRecordListVo) {
		// Same count query that getBettingHistory runs before paging.
		return mapper.getBettingHistorySum(betTyNoclearingRecordListVo);
	}
	
	/**
	 * 查询体育撤单总金额
	 */
	public String getCancelRecordSum(BetTyNoclearingRecordListVo betTyNoclearingRecordListVo) {
		return mapper.getCancelRecordSum(betTyNoclearingRecordListVo);
	}
	
	public void updateLive(TyBettingDetailsVo vo){
		// The search copy is updated only when the main update changed at least one row.
		int i = mapper.updateLive(vo.getResult());
		if(i>0){
			mapper.updateLiveSearch(vo.getResult());
		}
	}

	public List<Map<String, String>> queryGameId(BetTyNoclearingRecordListVo betTyNoclearingRecordListVo) {
		return mapper.queryGameId(betTyNoclearingRecordListVo);
	}
	/**
	 * 查询赛事是否有赛果
	 */
	public Map haveTyResult(Integer matches) {
        // Only results whose codeType equals the AGENT user-type code count. When a result exists,
        // the map gets the first result's id and haveTyResult true; otherwise it gets only
        // haveTyResult false.
        Map<String,Object> map = new HashMap<>();

        List<TyResult> tyResultList = tyResultMapper.search(Criteria.add("matId", Operator.EQ, matches).addAnd("codeType", Operator.EQ, UserTypeEnum.AGENT.getCode()));
        if(tyResultList!=null && tyResultList.size()>0){
            map.put("id",tyResultList.get(0).getId());
            map.put("haveTyResult",true);
        }else{
            map.put("haveTyResult",false);
        }
		return map;
	}
	 /**
	   * 根据billNo查询体育投注记录
	   */
    public BetTyNoclearingRecord selbetRecordByNo(BetTyNoclearingRecordVo betTyNoclearingRecordVo){
    	return mapper.selbetRecordByNo(betTyNoclearingRecordVo);
    }
    
    /**
     * 查询投注列表:未结算
     */
    public BetTyNoclearingRecordListVo searchNotYetClearingList(BetTyNoclearingRecordListVo listVo) {
    	// The query runs only when a bill number is given or when the boss database returns
    	// onlykeys that have results; otherwise listVo comes back unchanged. When billNo is
    	// non-blank, the || skips the lookup, so onlyKeys stays null at this point.
    	String[] onlyKeys = null;
    	BetTyNoclearingRecordSo search = listVo.getSearch();
    	String billNo = search.getBillNo();
		if(StringTool.isNotBlank(billNo) || (onlyKeys=getOnlykeysByHasResult(search)) != null){
			// 查询条件
			Criteria criteria = Criteria.add("isBalance", Operator.EQ, BalanceStatusEnum.NO_BALANCE.getCode())
					.addAnd("isMix", Operator.IN, new String[] { IsMixEnum.SINGLE.getCode(), IsMixEnum.MIX_CHILD.getCode() })
					.addAnd("status", Operator.EQ, Integer.valueOf(BetStatusEnum.NORMAL.getCode()))
					.addAnd("createDate", Operator.GT, search.getBetStartTime())
					.addAnd("createDate", Operator.LE, search.getBetEndTime())
					.addAnd("gameId", Operator.EQ, search.getGameId())
					.addAnd("gamePlayId", Operator.EQ, search.getGamePlayId())
					.addAnd("terminal", Operator.EQ, search.getTerminal())
					.addAnd("mode", Operator.EQ, search.getMode())
					.addAnd("billNo", Operator.EQ, billNo)
					.addAnd("onlykey", Operator.IN, onlyKeys)
					.addAnd("leagueName", Operator.LIKE, search.getLeagueName())
					.addAnd("hTeam", Operator.LIKE, search.getHTeam())
					.addAnd("gTeam", Operator.LIKE, search.getGTeam())
					.addAnd("agentCode", Operator.EQ, search.getAgentCode());
			String accountName = search.getAccountName();
			// The account-name filter applies only to names longer than 3 characters, or when a
			// merchant code is also given. For example, "abc" alone is ignored, while "abcd" is
			// applied.
			if (StringTool.isNotBlank(accountName) && (accountName.length() > 3 || StringTool.isNotBlank(search.getMerchantCode()))) {
				criteria.addAnd("accountName", Operator.LIKE, accountName);
			}
			// Paging is computed from the count before any rows are read, and a zero count returns
			// early with no result list set.
			long count = mapper.count(criteria);
			calByCount(listVo, count);
			if(count==0){
			    return  listVo;
            }

			// Newest bets come first, and billNo descending breaks ties between equal createDate
			// values.
			Order[] orders = new Order[]{Order.desc("createDate"), Order.desc("billNo")};
			List<BetTyNoclearingRecord> betTyNoclearingRecords = mapper.pagingSearch(criteria, listVo.getPaging().getPageNumber(), listVo.getPaging().getPageSize(), orders);
            Boolean haveQMatch = listVo.getSearch().getHaveQMatch();
            Boolean  haveQResult = listVo.getSearch().getHaveQResults();
            for(BetTyNoclearingRecord b : betTyNoclearingRecords ){
                b.setHaveQMatch(haveQMatch);
                b.setHaveQResults(haveQResult);
                b.setHaveBoss(listVo.getSearch().getHaveBoss());
            }
			listVo.setResult(betTyNoclearingRecords);
			// For a bill-number search, the first row's onlykey goes into the search and the
			// result lookup runs again. If that market has no result, the total drops to 0 and the
			// rows are cleared.
			if(StringTool.isNotBlank(billNo) && listVo.getResult()!=null){
				search.setOnlykey(listVo.getResult().get(0).getOnlykey());
				if((onlyKeys = getOnlykeysByHasResult(search)) == null){
					calByCount(listVo, 0);
					listVo.setResult(null);
				}
			} 
		} 
		//如果注单已结算 则不结算,赛事未结算，会员可能未确认结算，也需要结算
		return listVo;
    }
    /**
     * Sets the total and recalculates paging without touching the result list.
     */
    private void calByCount(BetTyNoclearingRecordListVo listVo,long count){
    	Paging paging = listVo.getPaging();
		paging.setTotalCount(count);
		paging.cal();
	}
    /**
     * Sends one-element lists holding site, match and onlykey to the Dubbo bill-count service.
     * isAdd picks addBill or decBill, and the service's return value is passed back;
     * changeBillByStatus treats 0 as failure.
     */
    private int updateCountBill(BetTyNoclearingRecord bet,boolean isAdd){
        CountMatchesBillListVo listVo = new CountMatchesBillListVo();
        List<CountMatchesBill> countMatchesBills = new ArrayList<>();
        CountMatchesBill c = new CountMatchesBill();
        c.setSiteId(bet.getSiteId());
        c.setMatchesId(bet.getMatches());
        c.setOnlykey(bet.getOnlykey());
        countMatchesBills.add(c);
        listVo.setResult(countMatchesBills);
        LOG.debug("站点:{0} onlykey:{1} matches:{2} 注单数量{3}",bet.getSiteId(),bet.getOnlykey(),bet.getMatches(),isAdd?"+1":"-1");
        if(isAdd){
            return  DubboTool.getService(ICountMatchesBillService.class).addBill(listVo);
        }else{
            return  DubboTool.getService(ICountMatchesBillService.class).decBill(listVo);
        }
    }
    /**
     * Runs the onlykey query against the boss database and then restores the saved source. An
     * empty array becomes null, so callers only need to test for null.
     */
    private String[] getOnlykeysByHasResult(BetTyNoclearingRecordSo search){
    	DataSource dataSource = DataContext.getDataSource();
        DataSource bossDataSource = (DataSource)SpringTool.getBean("bossDataSource");
        DataContext.setDataSource(bossDataSource);
        String[] onlykeys = tyMatchesMapper.searchOnlykeysHasResult(search);
        DataContext.setDataSource(dataSource);
        if(onlykeys != null && onlykeys.length != 0){
        	return onlykeys;
        }
        return null;
    }
    /**
     * 根据注单状态更改账单
     */
    @Transactional
	public Map<String, Object> changeBillByStatus(BetTyNoclearingRecordVo vo, SysUserExtend sysUserExtend) {
		// The map gets "state" and "msg" only when an update goes through, or from the helper when
		// the bill was already handled. Any other status value returns it empty.
		Map<String, Object> mapMsg = new HashMap<String, Object>();// {state:true/false,msg:'返回前台信息'}
		// 查询注单
    	BetTyNoclearingRecord bet = mapper.selectBillByBillNo(vo.getSearch().getBillNo());
    	if(bet == null){
    		throw new ServiceException("该注单不存在:" + vo.getSearch().getBillNo());
    	}
    	// 查询流水记录
    	List<AuthTransaction> list = authTransactionMapper.getTransactionByBillNo(vo.getSearch().getBillNo(),TradeTypeEnum.BETTING.getCode());
    	if(list == null || list.size() == 0){
    		throw new ServiceException("该流水记录不存在:" + vo.getSearch().getBillNo() + ","+ TradeTypeEnum.BETTING.getTrans());
    	}
    	AuthTransaction authTransaction = list.get(0);
    	boolean flag = false;// 是否 写入注单异常表 标志
    	vo.getSearch().setOperationTime(new Date());// 操作时间
    	if(BetStatusEnum.NORMAL.getCode().equals(String.valueOf(vo.getSearch().getStatus()))){// 正常注单
    		// This call must come before the next lines because it overwrites the bet's
    		// confirmStatus, which is then copied into the search. For example, with a threshold
    		// of 5000, a 6000 bet becomes CHECKING.
    		Double betLargeAmount = betLargeAmount(bet);// 大额注单阈值
    		vo.getSearch().setStateRemark("正常");// 正常
    		vo.getSearch().setConfirmStatus(bet.getConfirmStatus());
    		if(updateBetTyNoclearingRecordAndAuthTransaction(vo,bet,authTransaction,mapMsg)){
    			LOG.debug("注单状态已为正常，添加投注数量记录");
    			int addBill = updateCountBill(bet,true);
    			if(addBill == 0){
    				throw new ServiceException("添加投注数量记录失败 matchesId:"+bet.getMatches()+",siteId:"+bet.getSiteId()+",onlykey:"+bet.getOnlykey());
    			}
    			// A failed operation-log insert is caught and only logged, so it does not leave
    			// this method or undo the status change.
    			try{
    				saveBetOperationLog(bet,sysUserExtend.getUsername(),BetLogOperatorTypeEnum.CONFIRMED_NORMAL.getCode());
    			}catch(Exception e){
    				LOG.error(e, "{0}:{1}注单号更改状态为正常,插入注单操作日志失败", bet.getOnlykey(), bet.getBillNo());
    			}
				try{
					// A large-bet message goes out only when the threshold step marked the bet
					// CHECKING, and a send failure is only logged.
					if(bet.getConfirmStatus() == Integer.valueOf(ConfirmStatusEnum.CHECKING.getCode())){
						sendLargeInstantBet(bet, betLargeAmount);
					}
				}catch(Exception e){
					LOG.error(e, "{0}:{1}注单号更改状态为正常,发送大额注单失败", bet.getOnlykey(), bet.getBillNo());
				}
				mapMsg.put("state", true);
				mapMsg.put("msg", "修改成功");
    		}
    	}else if(BetStatusEnum.AWAITCANCEL.getCode().equals(String.valueOf(vo.getSearch().getStatus()))){// 取消注单
    		// 状态为待确认手动取消
    		vo.getSearch().setStateRemark("待确认手动取消");
    		// Cancelling sets the confirm status to FAILED along with the awaiting-cancel status.
    		vo.getSearch().setConfirmStatus(Integer.valueOf(ConfirmStatusEnum.FAILED.getCode()));
    		if(updateBetTyNoclearingRecordAndAuthTransaction(vo,bet,authTransaction,mapMsg)){
    			flag = addbetRecoordLog(bet,vo.getSearch().getStatus());
    			if(!flag){
    				throw new ServiceException("添加注单异常表失败" + bet.getBillNo());
    			}
    			LOG.debug("添加注单异常表成功");
    			try{
    				saveBetOperationLog(bet,sysUserExtend.getUsername(),BetLogOperatorTypeEnum.CONFIRMED_CANCEL.getCode());
    			}catch(Exception e){
    				LOG.error(e, "{0}:{1}注单号更改状态为取消,插入注单操作日志失败", bet.getOnlykey(), bet.getBillNo());
    			}
    			// 钱包更新
    			Map<String, Object> map = new HashMap<String, Object>();
    			// The wallet change is the negated transaction amount. For example, an amount of
    			// -100 adds 100; if the updated balance is 600, the reversal row below records 500
    			// before and 600 after.
    			map.put("balance", -authTransaction.getAmount());
    			map.put("id", authTransaction.getUserId());
    			UserWallet wallet = userWalletMapper.updateMoney(map);
    			if(wallet == null){
    				throw new ServiceException("钱包更新失败 userId:"+map.get("id")+",balance:"+map.get("balance"));
    			}
    			LOG.debug("钱包更新成功");
    			// 系统打分
    			PayScore payScore  = new PayScore();
    			payScore.setSiteId(bet.getSiteId());
    			// The stake goes back to the demo or live score field according to the bet's mode;
    			// for any other mode neither field is set.
    			if(ModeEnum.DEMO.getCode().equals(bet.getMode())){
    				payScore.setDemoUseScore(authTransaction.getAmount());
    			}else if(ModeEnum.LIVE.getCode().equals(bet.getMode())){
    				payScore.setUseScore(authTransaction.getAmount());
    			}
    			// A negative return from addPayScore throws, which rolls back the wallet and
    			// status updates made earlier in this transaction.
    			if(payScoreMapper.addPayScore(payScore)<0){
    				LOG.error(PlayErrorEnum.OUTPLAYSCORE.getTrans());
    				throw new ServiceException(PlayErrorEnum.OUTPLAYSCORE.getTrans());
    			}
    			// 资金流水记录 存储
    			authTransaction.setId(null);
    			authTransaction.setTradeType(TradeTypeEnum.CancelBalanceNotLottery.getCode());
    			authTransaction.setTradeDesc(TradeTypeEnum.CancelBalanceNotLottery.getTrans());
    			authTransaction.setStatus(TransactionStatusEnum.SUCCESS.getCode());
    			authTransaction.setBeforeBalance(wallet.getBalance() + authTransaction.getAmount());
    			authTransaction.setAfterBalance(wallet.getBalance());
    			authTransaction.setAmount(-authTransaction.getAmount());
    			authTransaction.setTransactionDate(new Date());
    			if(!authTransactionMapper.insert(authTransaction)){
    				throw new ServiceException("添加流水记录失败:" + authTransaction.getTransactionNo() + ","  + authTransaction.getTradeDesc());
    			}
    			LOG.debug("更新状态:{0},成功", bet.getBillNo());
    			mapMsg.put("state", true);
    			mapMsg.put("msg", "修改成功");
    		}
    	}
    	return mapMsg;
	}
    /**
     * The main record and then its search copy are updated. Success needs both row counts to be
     * equal, so 1 and 1 continues, while a main count of 0 leaves the second count at -1 and the
     * bill is reported as already handled. The transaction is then marked successful, and updating
     * zero rows throws.
     */
    private boolean updateBetTyNoclearingRecordAndAuthTransaction(BetTyNoclearingRecordVo vo,BetTyNoclearingRecord bet,AuthTransaction authTransaction,Map<String, Object> mapMsg){
    	int updateLen = mapper.updateStatusByBillNo(vo); 
		int updateLen2 = -1;
        if (updateLen > 0) {
        	updateLen2 = mapper.updateSearchStatusByBillNo(vo);
        }
        if(updateLen == updateLen2){ // 修改成功
        	// 修改资金流水表为成功
        	Map<String, Object> map = new HashMap<String, Object>();
        	map.put("id", authTransaction.getId());
        	map.put("status", TransactionStatusEnum.SUCCESS.getCode());
    		int num = authTransactionMapper.updateStatus(map);
    		LOG.debug("更新状态:{0},{1}", bet.getBillNo(), num > 0 ? "成功" : "失败");
    		if(num == 0){
    			String error= "资金流水表更新失败";
    			LOG.error(error);
    			throw new ServiceException(error);
    		}
        }else{
        	mapMsg.put("state", false);
        	mapMsg.put("msg", "已处理");
        	return false;
        }
    	return true;
    }
    /**
     * Runs the same two-table update without the equality check or any transaction change.
     */
    public void updateStatusByBillNo(BetTyNoclearingRecordVo betTyNoclearingRecordVo){
        Integer i = mapper.updateStatusByBillNo(betTyNoclearingRecordVo);
        if (i > 0) {
            mapper.updateSearchStatusByBillNo(betTyNoclearingRecordVo);
        }

    }
    /**
     * Award and valid amount are cut to whole numbers with longValue, so 12.9 is stored as 12;
     * null values stay null.
     */
    private boolean addbetRecoordLog(BetTyNoclearingRecord bet,Integer status){
    	BetRecordLog log = new BetRecordLog();
    	log.setBetBillNo(bet.getBillNo());
    	log.setCreateDate(new Date());
    	log.setBetStatus(status);
    	log.setResultAmount(bet.getBetAward()==null?null:bet.getBetAward().longValue());
    	log.setValidAmount(bet.getValidAmount()==null?null:bet.getValidAmount().longValue());
    	log.setRemark("滚球注单取消:手动取消");
    	return betRecordLogMapper.insert(log);
    }
    
    /**
     * 根据注单盘口结算信息获取未结算注单：未结算
     */
	public BetTyNoclearingRecordListVo searchNotYetClearingListBySettlementMsg(BetTyNoclearingRecordListVo listVo) {
		// 查询条件
		Criteria criteria = Criteria.add("matches", Operator.EQ, listVo.getSearch().getMatches())
				.addAnd("isBalance", Operator.EQ, BalanceStatusEnum.NO_BALANCE.getCode())
				.addAnd("status", Operator.EQ, listVo.getSearch().getSearchStatus())
				.addAnd("createDate", Operator.GT, listVo.getSearch().getBetStartTime())
				.addAnd("createDate", Operator.LT, listVo.getSearch().getBetEndTime());
		// gamePlayId may list several ids separated by commas; "a,b" becomes an IN filter over two
		// values.
		if(StringTool.isNotBlank(listVo.getSearch().getGamePlayId())){
			criteria.addAnd("gamePlayId", Operator.IN, listVo.getSearch().getGamePlayId().split(","));
		}
		// 设置分页信息
		Paging paging = listVo.getPaging();
		// The count fixes the paging before the page query reads the page number and size back
		// from it.
		long count = mapper.count(criteria);
		paging.setTotalCount(count);
		paging.cal();
		// 执行查询
		List<BetTyNoclearingRecord> result = mapper.pagingSearch(criteria, paging.getPageNumber(), paging.getPageSize());
		listVo.setResult(result);
		return listVo;
	}
	
	/**
	 * 集合专用统计注单
	 */
	public Map<String, String> searchCount(BetTyNoclearingRecordListVo listVo) {
		// 设置普通会员统计账号相同标志位
		BetTyNoclearingRecordSo search = listVo.getSearch();
		// Sets the same account-equals-merchant flag that searchBetRecordByCondition sets, before
		// the totals query runs.
		search.setAccountNameEqMerchantCode(StringTool.equalsIgnoreCase(search.getAccountName(), search.getMerchantCode()));
		Map<String, BigDecimal> map = mapper.countBetAwardAndBetAmountAndValidAmount(listVo.getSearch());
		Map<String, String> result = new HashMap<>();
		// No row from the query gives four "0.00" strings. Otherwise each total, with null read as
		// 0, is formatted by CurrencyTool.
		if (map == null) {
			result.put("countBetAward", "0.00");
			result.put("countBetAmount", "0.00");
			result.put("countValidAmount", "0.00");
			result.put("countNetWin", "0.00");
			return result;
		}
		Double countBetAward = map.get("count_bet_award") == null ? 0 : map.get("count_bet_award").doubleValue();
		Double countBetAmount = map.get("count_bet_amount") == null ? 0 : map.get("count_bet_amount").doubleValue();
		Double countValidAmount = map.get("count_valid_amount") == null ? 0 : map.get("count_valid_amount").doubleValue(); 
		Double countNetWin = map.get("count_net_win") == null ? 0 : map.get("count_net_win").doubleValue();
		result.put("countBetAward", CurrencyTool.formatCurrency(countBetAward));
		result.put("countBetAmount", CurrencyTool.formatCurrency(countBetAmount));
		result.put("countValidAmount", CurrencyTool.formatCurrency(countValidAmount));
		result.put("countNetWin", CurrencyTool.formatCurrency(countNetWin));
		return result;
	}
    /**
     * Unlike the Vo-based overload, this one records only the operator name and no operator id.
     */
    private void saveBetOperationLog(BetTyNoclearingRecord bet,String  username,String betLogOperatorTypeEnum){
        BetOperationLog betOperationLog = new BetOperationLog();
        betOperationLog.setBillNo(bet.getBillNo());
        betOperationLog.setSiteId(bet.getSiteId());
        betOperationLog.setMerchantCode(bet.getMerchantCode());
        betOperationLog.setAgentCode(bet.getAgentCode());
        betOperationLog.setOperatorName(username);
        betOperationLog.setOperatorType(betLogOperatorTypeEnum);
        betOperationLog.setCreateTime(new Date());
        betOperationLog.setReason(bet.getStateRemark());
        BetOperationLogVo betOperationLogVo = new BetOperationLogVo();
        betOperationLogVo.setResult(betOperationLog);
        IBetOperationLogService betOperationLogService = DubboTool.getService(IBetOperationLogService.class);
        betOperationLogService.insert(betOperationLogVo);
    }
    
    /**
     * 注单管理:体育撤单 ,查询总金额和总条数
     */
    public BetTyNoclearingRecordListVo queryCancelBet(BetTyNoclearingRecordListVo listVo){
    	
    	// String.valueOf turns a null value into the text "null", which is why that text counts as
    	// missing. For example, a missing sum gives 0.0 and "150.5" gives 150.5.
    	Map<String,Double> map = mapper.queryCancelCountAndSumAmount(listVo);
    	if(MapTool.isNotEmpty(map)){
			String sumBetAmountStr = String.valueOf(map.get("sum_bet_amount"));
    		boolean isNull = StringTool.isBlank(sumBetAmountStr) || StringTool.equals(sumBetAmountStr, "null");
			listVo.setSumBetAmount(isNull ? 0.0 : Double.valueOf(sumBetAmountStr));
			String betCountStr = String.valueOf(map.get("bet_count"));
			listVo = searchByBetCount(listVo, betCountStr);
    	}
    	return listVo;
    }
    public Map<String,Object> searchListAndCountCancelAndSumAmountfoPC(BetTyNoclearingRecordListVo betTyNoclearingRecordListVo) {
		 // Combines the bet amount and award sums, the cancel count, and one page of rows whose
		 // total comes from count_bet.
		 Map<String,Object> map = new HashMap<>();
		 Map<String,Double> resultMap = mapper.searchListAndCountCancelAndSumAmount(betTyNoclearingRecordListVo);
		 Map<String,Double> sumMap = new HashMap<>();
		 sumMap.put("betAmount", resultMap.get("sum_bet_amount"));
		 sumMap.put("betAward",resultMap.get("sum_bet_award"));
		 map.put("sum", sumMap);
		 map.put("cancelRecordSum",resultMap.get("count_cancel"));
		 String countBet = String.valueOf(resultMap.get("count_bet"));
		 betTyNoclearingRecordListVo = searchByBetCount(betTyNoclearingRecordListVo, countBet);
		 map.put("betTyNoclearingRecordListVo", betTyNoclearingRecordListVo);
		 return  map;
	}
    /**
     * 更新确认失败状态
     */
	public boolean updateConfirmStatus(BetTyNoclearingRecordVo vo) {
		// True when the update changed at least one row.
		return mapper.updateConfirmStatus(vo) > 0;
	}
	/**
	 * 根据总条数查询分页
	 */
	private BetTyNoclearingRecordListVo searchByBetCount(BetTyNoclearingRecordListVo listVo, String BetCount) {
		// The count arrives as text. Blank text or "null" sets the total to 0 before cal() runs.
		Paging paging = listVo.getPaging();
		boolean isNull = StringTool.isBlank(BetCount) || StringTool.equals("null", BetCount);
    	paging.setTotalCount(isNull ? 0 : Long.valueOf(BetCount));
    	paging.cal();
		// Rows are fetched when a count was given, or when the total is 0 after cal(); a missing
		// count already set the total to 0 before this test.
		if (!isNull || paging.getTotalCount() == 0) {
			int pageSize = paging.getPageSize();
    		int pageNumber = paging.getPageNumber();
    		// The page uses the criteria built by listVo's query object and orders by createDate,
    		// newest first.
    		List<BetTyNoclearingRecord> betTyNoclearingRecords = mapper.pagingSearch(listVo.getQuery().getCriteria(), pageNumber, pageSize, Order.desc("createDate"));
    		listVo.setResult(betTyNoclearingRecords);
		}
		return listVo;
	}
	
	/**
	 * 获取大额注单阈值并设置注单确认状态
	 */
	private Double betLargeAmount(BetTyNoclearingRecord bet) {
		// The threshold comes from the boss parameter, or from its default value when the
		// parameter is blank. Equality counts as large, so a bet equal to the threshold also
		// becomes CHECKING.
		SysParam sysParam = ParamTool.getSysParam(BossParamEnum.BET_LARGE_AMOUNT);
		String paramValue = sysParam.getParamValue();
		Double betLargeAmount = Double.valueOf(StringTool.isNotBlank(paramValue) ? paramValue : sysParam.getDefaultValue());
		ConfirmStatusEnum confirmStatusEnum = bet.getBetAmount() >= betLargeAmount ? ConfirmStatusEnum.CHECKING: ConfirmStatusEnum.SUCCESS;
		bet.setConfirmStatus(Integer.valueOf(confirmStatusEnum.getCode()));
		return betLargeAmount;
	}
	
	
	/**
	 * Wraps the one large bet in a list inside a Vo and hands it to the Dubbo message producer.
	 */
	private void sendLargeInstantBet(BetTyNoclearingRecord bet, Double betLargeAmount) {
		LargeInstantBet largeInstantBet = encapsulationLargeInstantBet(bet, betLargeAmount);
		List<LargeInstantBet> largeInstantBets = new ArrayList<>();
		LargeInstantBetVo largeInstantBetVo = new LargeInstantBetVo();
		largeInstantBets.add(largeInstantBet);
		largeInstantBetVo.setEntities(largeInstantBets);
		DubboTool.getService(ILargeInstantBetMQProducerService.class).sendLargeInstantBet(largeInstantBetVo);
	}
	
	/**
	 * Copies the bet's identity, account and amount fields, adds the threshold as the limit, and
	 * always sets the confirm status to CHECKING.
	 */
	private LargeInstantBet encapsulationLargeInstantBet(BetTyNoclearingRecord bet, Double betLargeAmount){
		LargeInstantBet largeInstantBet = new LargeInstantBet();
		largeInstantBet.setBillNo(bet.getBillNo());
		largeInstantBet.setAccountId(bet.getAccountId());
		largeInstantBet.setAccountName(bet.getAccountName());
		largeInstantBet.setCreateDate(bet.getCreateDate());
		largeInstantBet.setBetAmount(bet.getBetAmount());
		largeInstantBet.setSiteId(bet.getSiteId());
		largeInstantBet.setAgentCode(bet.getAgentCode());
		largeInstantBet.setMerchantCode(bet.getMerchantCode());
		largeInstantBet.setType(bet.getType());
		largeInstantBet.setLimitAmount(betLargeAmount);
		largeInstantBet.setConfirmStatus(Integer.valueOf(ConfirmStatusEnum.CHECKING.getCode()));
		return largeInstantBet;
	}
	
	/**
	 * 查询注单信息 包括过关子订单
	 * @param betVo
	 * @return
	 */
	public BetTyNoclearingRecordListVo searchAllBetByBillNo(BetTyNoclearingRecordListVo betVo) {
		String billNo = betVo.getSearch().getBillNo();
		// Matches the bill itself with the requested isBalance value, or any row whose parent is
		// this bill and is not yet balanced, so a parlay main comes back with its open children.
		Criteria criteria = Criteria.
				or(Criteria.add("billNo", Operator.EQ, billNo).addAnd("isBalance", Operator.EQ, betVo.getSearch().getIsBalance()), 
						Criteria.add("parentBillNo", Operator.EQ, billNo).addAnd("isBalance", Operator.EQ, BalanceStatusEnum.NO_BALANCE.getCode()));
		List<BetTyNoclearingRecord> result =  mapper.search(criteria);
		betVo.setResult(result);
		return betVo;
	}
	
}
