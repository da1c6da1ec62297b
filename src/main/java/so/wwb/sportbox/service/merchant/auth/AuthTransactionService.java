/*
 * Serves merchant transaction reports by turning relative periods into date bounds and passing
 * them, with paging offsets, to AuthTransactionMapper queries. Every public method reads and
 * writes the same AuthTransactionListVo: its search fields carry dates, offsets and the chosen
 * week in, and result, paging totals, page sums and countList rows carry the answers out. Period
 * summaries cover today, yesterday, this and last week, and this and last month, with week and
 * month starts computed the same way in getQuotaList and getDateMap. Week-based views rely on
 * private helpers that list the current week and the three before it, newest first, as
 * Monday-based string pairs in remark and tradeDesc.
 */
package so.wwb.sportbox.service.merchant.auth;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.soul.commons.collections.MapTool;
import org.soul.commons.enums.EnumTool;
import org.soul.commons.lang.DateQuickPickerTool;
import org.soul.commons.lang.DateTool;
import org.soul.commons.lang.string.StringTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.Paging;
import org.soul.commons.query.sort.Order;
import org.soul.service.support.BaseService;

import so.wwb.gamebox.common.lang.WeekTool;
import so.wwb.sportbox.data.merchant.auth.AuthTransactionMapper;
import so.wwb.sportbox.iservice.merchant.auth.IAuthTransactionService;
import so.wwb.sportbox.model.enums.site.TimeFrameEnum;
import so.wwb.sportbox.model.merchant.auth.po.AuthTransaction;
import so.wwb.sportbox.model.merchant.auth.so.AuthTransactionSo;
import so.wwb.sportbox.model.merchant.auth.vo.AuthTransactionListVo;
import so.wwb.sportbox.model.merchant.auth.vo.AuthTransactionVo;
import so.wwb.sportbox.utils.DateUtil;

/**
 * 交易服务
 */
public class AuthTransactionService extends BaseService<AuthTransactionMapper, AuthTransactionListVo, AuthTransactionVo, AuthTransaction, Integer> implements
        IAuthTransactionService {

    /**
     * Per-instance logger; only queryQuota writes to it, at debug level, passing elapsed
     * milliseconds after the message.
     */
    private Log LOG = LogFactory.getLog(AuthTransactionService.class);

    /**
     * Runs a count-then-page query: the total goes onto the Paging and cal() runs before the page
     * number and size are read, so the page values used reflect the new total; the fetched rows
     * become the result on the same vo that is returned.
     */
    private AuthTransactionListVo searchTransaction(AuthTransactionListVo listVo) {
        // 根据传入的查询条件设置合适的查询语句
        Criteria criteria = listVo.getQuery().QuotaDatailsList();
        // 总记录数（count）
        Paging paging = listVo.getPaging();

        long count = mapper.count(criteria);
        // 设置总记录数
        paging.setTotalCount(count);
        paging.cal();

        int pageNo = paging.getPageNumber();
        int pageSize = paging.getPageSize();
        Order[] orders = listVo.getQuery().getOrders();
        List<AuthTransaction> authTransactions = mapper.pagingSearch(criteria, pageNo, pageSize, orders);
        // 设置查询结果
        listVo.setResult(authTransactions);

        return listVo;
    }

    /**
     * Turns the search's timeFrameType code into a start and end date, writes both onto the search
     * and delegates to searchTransaction. Today, this week and this month end at the current
     * instant rather than at a day boundary; a value reaching default leaves both dates null.
     */
    public AuthTransactionListVo getQuotaList(AuthTransactionListVo listVo, TimeZone timeZone) {
        //获取查询参数
        String timeFrameType = listVo.getSearch().getTimeFrameType();
        Date today = DateQuickPickerTool.getInstance().getToday();
        // The week start is one day before what WeekTool returns; LAST_WEEK steps seven days back
        // from this same value, so last week ends exactly where this week begins.
        Date weekStartDate = DateTool.addDays(WeekTool.getWeekStartDate(today), -1);
        // 开始时间（start）
        Date startDate = null;
        // 结束时间（end）
        Date endDate = null;
        TimeFrameEnum timeFrameEnum = EnumTool.enumOf(TimeFrameEnum.class, timeFrameType);
        switch (timeFrameEnum) {
            case TODAY:
                startDate = today;
                endDate = new Date();
                break;
            case YESTERDAY:
                startDate = DateTool.addDays(today, -1);
                endDate = today;
                break;
            case THIS_WEEK:
                startDate = weekStartDate;
                endDate = new Date();
                break;
            case LAST_WEEK:
                startDate = DateTool.addDays(weekStartDate, -7);
                endDate = weekStartDate;
                break;
            case THIS_MONTH:
                startDate = WeekTool.getFirstDay();
                endDate = new Date();
                break;
            case LAST_MONTH:
                // Last month is the only frame computed with the caller's time zone; it runs from
                // the previous month's first day up to the current month's first day.
                startDate = DateQuickPickerTool.getInstance().getLastMonthFirstDay(timeZone);
                endDate = DateQuickPickerTool.getInstance().getMonthFirstDay(timeZone);
                break;
            default:
        }
        //	将开始时间和结束时间设置到查询条件里
        listVo.getSearch().setStartDate(startDate);
        listVo.getSearch().setEndDate(endDate);

        return searchTransaction(listVo);
    }

    /**
     * Attaches four MM-dd labelled Monday–Sunday weeks for display, converts the page position
     * into a row offset on the search and lets the mapper read everything else from the vo.
     */
    @Override
    public AuthTransactionListVo getTransactionBysl(AuthTransactionListVo authTransactionListVo) {
        authTransactionListVo.setWeaklist(getLastMonthByMMdd("MM-dd"));
        int pageSize = authTransactionListVo.getPaging().getPageSize();
        int pageNumber = authTransactionListVo.getPaging().getPageNumber();
        // The offset counts the rows on all earlier pages, e.g. pageSize 20 and pageNumber 3 give
        // "40", stored as text.
        authTransactionListVo.getSearch().setPlace(String.valueOf(pageSize * (pageNumber - 1)));// 起始偏移量
        List<AuthTransaction> list = mapper.getTransactionBysl(authTransactionListVo);
        authTransactionListVo.setResult(list);
        return authTransactionListVo;
    }

    /**
     * The numeric aid picks a week from getLastMonth (0 is the current week, 1 the week before,
     * and so on); startDate becomes that week's Monday and endDate the following Monday. With no
     * aid the query uses whatever dates the search already holds; an aid of 4 or more returns the
     * vo without querying, and a non-numeric aid makes Integer.valueOf throw
     * NumberFormatException.
     */
    @Override
    public AuthTransactionListVo getTransactionByslByWeak(AuthTransactionListVo authTransactionListVo) {
        List<AuthTransaction> weaklist = getLastMonth("yyyy-MM-dd");
        // 如果id有值则按对应的周设置起止日期
        if (null != authTransactionListVo.getSearch().getAid() && !"".equals(authTransactionListVo.getSearch().getAid())) {
            Integer aid = Integer.valueOf(authTransactionListVo.getSearch().getAid());
            if (aid < weaklist.size()) {
                authTransactionListVo.getSearch().setStartDate(
                        DateTool.parseDate(weaklist.get(aid).getRemark(), "yyyy-MM-dd"));
                authTransactionListVo.getSearch().setEndDate(
                        DateTool.parseDate(weaklist.get(aid).getTradeDesc(), "yyyy-MM-dd"));
                authTransactionListVo = getTransactionBysl(authTransactionListVo);
            }
        } else {
            authTransactionListVo = getTransactionBysl(authTransactionListVo);
        }
        return authTransactionListVo;
    }

    /**
     * Covers one calendar day: first is the given yyyy-MM-dd day and end the next day. One
     * aggregate query supplies the grand total ("amount") and row count ("num"); the count drives
     * paging before the page itself is fetched. When that map is empty, no paging, result or sums
     * are set.
     */
    @Override
    public AuthTransactionListVo listTransaction(AuthTransactionListVo authTransactionListVo) throws ParseException {

        String day = authTransactionListVo.getSearch().getDay();
        authTransactionListVo.getSearch().setFirst(day);
        authTransactionListVo.getSearch().setEnd(getOneDay(day));
        double sum = 0; 					// 计算当前页总和
        Map<String, Double> map = mapper.listTransactionNumAndAmountAll(authTransactionListVo);
        if (MapTool.isNotEmpty(map)) {
            authTransactionListVo.setPageSumAll(map.get("amount") == null ? "0" : String.valueOf(map.get("amount")));	// 设置所有总和（非当前页总和，所有的，不论是否显示在当前页）
            Long num = Long.valueOf(String.valueOf(map.get("num")));

            Paging paging = authTransactionListVo.getPaging();
            paging.setTotalCount(num); 		// 设置 总记录数量
            paging.cal();

            int pageSize = paging.getPageSize();
            int pageNumber = paging.getPageNumber();

            authTransactionListVo.getSearch().setPlace(String.valueOf(pageSize * (pageNumber - 1)));// 起始偏移量
            List<AuthTransaction> list = mapper.listTransaction(authTransactionListVo);

            authTransactionListVo.setResult(list);

            for (AuthTransaction au : list) {
                // Absolute values are summed, so a page holding -30 and 10 gives 40, not -20.
                sum += Math.abs(au.getAmount().doubleValue());
            }
            authTransactionListVo.setPageSum(sum);
        }
        return authTransactionListVo;
    }

    @Override
    public AuthTransactionListVo queryQuotaToday(AuthTransactionListVo authTransactionListVo) {
        Map todayMap = DateUtil.getTodayMap();

        Map<String, String> result = mapper.countTodayQuota(todayMap);
        Map<String, String> today = new HashMap<>();
        today.put("timeFrameType", TimeFrameEnum.TODAY.getCode());
        if (MapTool.isNotEmpty(result)) {
            String amountSum = String.valueOf(result.get("amount_sum"));
            today.put("betCount", result.get("bet_count"));
            today.put("amountSum",
                    !StringTool.isBlank(amountSum) && !StringTool.equals(amountSum, "null") ? amountSum.replace("-", "")
                            : "0");
        } else {
            today.put("betCount", "0");
            today.put("amountSum", "0");
        }
        List<Map<String, String>> countList = authTransactionListVo.getCountList();
        countList.add(0, today);
        return authTransactionListVo;

    }

    @Override
    public AuthTransactionListVo queryQuota(AuthTransactionListVo authTransactionListVo, TimeZone timeZone) {

        // t2 times the whole method and t1 only the countQuota call; both are only logged.
        long t2 = System.currentTimeMillis();

        Map dateMap = getDateMap(timeZone);

        long t1 = System.currentTimeMillis();
        Map<String, String> result = mapper.countQuota(dateMap);
        LOG.debug("AuthTransactionService.queryQuota方法 countQuota查询 用时 {0} 毫秒", System.currentTimeMillis() - t1);

        // A single countQuota call returns, per time-frame code, a string
        // "betCount,playerCount,amountSum"; rows are built in this fixed order and replace any
        // existing countList. For example, "12,5,-300" yields betCount 12, playerCount 5 and
        // amountSum 300.
        String[] timeFrames = { TimeFrameEnum.TODAY.getCode(), TimeFrameEnum.YESTERDAY.getCode(),
                TimeFrameEnum.THIS_WEEK.getCode(), TimeFrameEnum.LAST_WEEK.getCode(),
                TimeFrameEnum.THIS_MONTH.getCode(), TimeFrameEnum.LAST_MONTH.getCode() };

        List<Map<String, String>> countList =  new ArrayList<>();
        for (String timeFrame :timeFrames){
            Map<String, String> map = new HashMap<>();
            String value;
            String split[];
            // A null result, a missing or blank value, or a split length other than three gives an
            // all-zero row; String.split drops trailing empty fields, so "12,5," has length two
            // and lands here too.
            if ( result != null && StringTool.isNotBlank((value = result.get(timeFrame)) )
                    && (split = value.split(",")).length==3){

                map.put("timeFrameType", timeFrame);
                map.put("betCount", split[0]);
                map.put("playerCount", split[1]);
                map.put("amountSum", StringTool.isBlank(split[2])? "0" : split[2].replace("-", ""));
                countList.add(map);
            }else {
                map.put("timeFrameType", timeFrame);
                map.put("betCount", "0");
                map.put("playerCount", "0");
                map.put("amountSum", "0");
                countList.add(map);
            }
        }
        authTransactionListVo.setCountList(countList);
        LOG.debug("AuthTransactionService.queryQuota方法 用时 {0} 毫秒", System.currentTimeMillis() - t2);

        return authTransactionListVo;

    }

    /**
     * Date boundaries from DateUtil for the vo's time zone go straight to the mapper, whose raw
     * map is returned.
     */
    @Override
    public Map queryQuotaCountPlayer(AuthTransactionListVo authTransactionListVo) {

        Map dateMap = DateUtil.getDateMap(authTransactionListVo.getTimeZone());
        return mapper.queryQuotaCountPlayer(dateMap);
    }

    /**
     * Builds a Monday-to-Sunday daily series for one of the last four weeks. getAmountAll is
     * evaluated over the whole four-week span (first is the Monday three weeks back, end the
     * Monday after this week), while monday and sunday bound the chosen week; sunday actually
     * holds the following Monday taken from getLastMonth. An aid selects the week and sets both
     * aid and xzaid; otherwise xzaid selects it and the MM-dd weak list is attached for display.
     */
    @Override
    public AuthTransactionListVo searchAccountHistoryFoPC(AuthTransactionListVo authTransactionListVo)
            throws ParseException {
        /**
         * 获取最近几周的起始日和终止日
         */
        List<AuthTransaction> weaklist = getLastMonthByMMdd("MM-dd");
        List<AuthTransaction> list = getLastMonth("yyyy-MM-dd");
        // 如果id有值
        if (null != authTransactionListVo.getSearch().getAid() && !"".equals(authTransactionListVo.getSearch().getAid())) {
            Integer aid = Integer.valueOf(authTransactionListVo.getSearch().getAid());
            if (aid < weaklist.size()) {
                authTransactionListVo.getSearch().setEnd(list.get(0).getTradeDesc());
                authTransactionListVo.getSearch().setFirst(list.get(weaklist.size() - 1).getRemark());
                authTransactionListVo.setPageSumAll(((AuthTransactionMapper) mapper).getAmountAll(authTransactionListVo));
                authTransactionListVo.getSearch().setMonday(list.get(aid).getRemark());
                authTransactionListVo.getSearch().setSunday(list.get(aid).getTradeDesc());
                authTransactionListVo.setAid(aid);
                authTransactionListVo.setXzaid(aid);
            }
        } else {
            //初始化
            String zaid = authTransactionListVo.getSearch().getXzaid();
            // A missing or non-digit xzaid falls back to 0, the current week.
            Integer xzaid = (zaid != null && zaid.matches("\\d+")) ? Integer.parseInt(zaid) : 0;
            authTransactionListVo.getSearch().setEnd(list.get(0).getTradeDesc());
            authTransactionListVo.getSearch().setFirst(list.get(list.size() - 1).getRemark());
            authTransactionListVo.setPageSumAll(((AuthTransactionMapper) mapper).getAmountAll(authTransactionListVo));
            authTransactionListVo.getSearch().setMonday(list.get(xzaid).getRemark());
            authTransactionListVo.getSearch().setSunday(list.get(xzaid).getTradeDesc());
            authTransactionListVo.setXzaid(xzaid);
            authTransactionListVo.setWeaklist(weaklist);
        }

        List<AuthTransaction> records = mapper.listTransactionbydate(authTransactionListVo);
        authTransactionListVo.setResult(records);
        // 没有记录的日期也生成一条（不设金额）
        List<Date> dateList = getBetweenDates(authTransactionListVo.getSearch().getMonday(), authTransactionListVo
                .getSearch().getSunday());

        List<AuthTransaction> volist = new ArrayList<>();
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        // getBetweenDates returns eight dates, from the following Monday back to the chosen
        // Monday, so starting at index 1 drops that extra Monday and leaves seven rows, Sunday
        // down to Monday.
        for (int i = 1; i < dateList.size(); i++) {
            Date dt = dateList.get(i);
            AuthTransaction vo = new AuthTransaction();
            vo.setTransactionDate(dt);
            // Dates are compared as yyyy-MM-dd text, so the time of day is ignored; a day without
            // a record keeps a null amount, and if two records share a day the later one in the
            // list wins.
            for (AuthTransaction at : records) {
                if (df.format(dt).equals(df.format(at.getTransactionDate()))) {
                    vo.setAmount(at.getAmount());
                }
            }
            volist.add(vo);
        }

        // The per-day list replaces the raw records set as the result above.
        authTransactionListVo.setResult(volist);
        return authTransactionListVo;

    }

    /**
     * 获取本周及前三周的起止日期
     */
    private List<AuthTransaction> getLastMonth(String dateformat) {
        // Moves the calendar to Monday of the current week; with Monday as the first day, a Sunday
        // counts toward the week that began six days earlier. Entries come newest first with
        // remark as a Monday and tradeDesc as the next Monday, e.g. with this Monday M: [M, M+7],
        // [M-7, M], [M-14, M-7], [M-21, M-14].
        Calendar c = GregorianCalendar.getInstance();
        // 用一个 GregorianCalendar 构造一个日历，在批量改变一批需要重复使用的参数（例如星期几）时应该使用它
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY); // getTime() 返回此 Calendar
        // 的时间值，以 Date 对象表示
        DateFormat df = new SimpleDateFormat(dateformat);
        String startDate = df.format(c.getTime());

        c.add(Calendar.DATE, 7); // (一周为7天)

        String endDate = df.format(c.getTime());
        // 获取一周起始日和终止日
        AuthTransaction vo = new AuthTransaction();
        List<AuthTransaction> list = new ArrayList<>();
        vo.setRemark(startDate);
        vo.setTradeDesc(endDate);
        list.add(vo);
        // Steps back to this Monday, so each loop pass ends its week where the previous entry
        // started.
        c.add(Calendar.DATE, -7);
        for (int i = 0; i < 3; i++) {
            AuthTransaction po = new AuthTransaction();
            po.setTradeDesc(startDate);
            c.add(Calendar.DATE, -7);
            startDate = df.format(c.getTime());
            po.setRemark(startDate);
            list.add(po);
        }
        return list;
    }

    /**
     * 获取最近一个月
     */
    private List<AuthTransaction> getLastMonthByMMdd(String dateformat) {
        // Same four weeks, newest first, but tradeDesc is the Sunday (Monday plus six), so both
        // ends fall inside the week: [M, M+6], [M-7, M-1], [M-14, M-8], [M-21, M-15]. Each pass
        // goes back seven days to the previous Sunday, six more to its Monday, then forward six so
        // the next pass starts from that Sunday.
        Calendar c = GregorianCalendar.getInstance();
        // 用一个 GregorianCalendar 构造一个日历，在批量改变一批需要重复使用的参数（例如星期几）时应该使用它
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY); // getTime() 返回此 Calendar
        // 的时间值，以 Date 对象表示
        DateFormat df = new SimpleDateFormat(dateformat);
        String startDate = df.format(c.getTime());

        c.add(Calendar.DATE, 6); // (一周为7天)

        String endDate = df.format(c.getTime());
        // 获取一周起始日和终止日
        AuthTransaction vo = new AuthTransaction();
        List<AuthTransaction> list = new ArrayList<>();
        vo.setRemark(startDate);
        vo.setTradeDesc(endDate);
        list.add(vo);

        for (int i = 0; i < 3; i++) {
            AuthTransaction po = new AuthTransaction();
            c.add(Calendar.DATE, -7);
            endDate = df.format(c.getTime());
            c.add(Calendar.DATE, -6);
            startDate = df.format(c.getTime());
            po.setRemark(startDate);
            po.setTradeDesc(endDate);
            c.add(Calendar.DATE, 6);
            list.add(po);
        }
        return list;
    }

    /**
     * 获取指定两个日期之间的所有日期（从结束日期倒序）
     *
     * @param starts 一周的最开始日期
     * @param ends   一周的最后日期
     */
    private static List<Date> getBetweenDates(String starts, String ends) throws ParseException {
        // Lists every day from end back to start inclusive, newest first; the loop stops at the
        // day before start, so start itself is added. Start M and end M+7 give eight dates, M+7
        // down to M; an end before start gives an empty list, and malformed text throws
        // ParseException.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date start = sdf.parse(starts);
        Date end = sdf.parse(ends);
        List<Date> result = new ArrayList<>();
        //添加星期天的时间
        Calendar tempStart = Calendar.getInstance();
        tempStart.setTime(start);
        tempStart.add(Calendar.DAY_OF_YEAR, -1);

        // 设置第一天为输入时间
        Calendar tempEnd = Calendar.getInstance();
        tempEnd.setTime(end);
        tempEnd.add(Calendar.DAY_OF_YEAR, +0);
        while (tempStart.before(tempEnd)) {
            // 从结束日期向前逐日添加（包含开始日期）
            result.add(tempEnd.getTime());
            tempEnd.add(Calendar.DAY_OF_YEAR, -1);
        }
        return result;
    }

    /**
     * Collects the boundary dates that countQuota reads, computed the same way as in getQuotaList;
     * only lastMonthFirstDay depends on the time zone, and now is the current instant.
     */
    private Map getDateMap(TimeZone timeZone) {
        Date today = DateQuickPickerTool.getInstance().getToday();
        Date weekStartDate = DateTool.addDays(WeekTool.getWeekStartDate(today), -1);
        Date monthStartDate = WeekTool.getFirstDay();
        Date lastMonthFirstDay =  DateQuickPickerTool.getInstance().getLastMonthFirstDay(timeZone);
        Map<String,Object> map = new HashMap<>();
        map.put("today",today);
        map.put("now",new Date());
        map.put("yesterday",DateTool.addDays(today, -1));
        map.put("weekStartDate",weekStartDate);
        map.put("lastWeekStartDate",DateTool.addDays(weekStartDate, -7));
        map.put("monthStartDate",monthStartDate);
        map.put("lastMonthFirstDay",lastMonthFirstDay);
        return map;
    }

    /**
     * 根据字符串的日期加一天
     */
    private String getOneDay(String day) throws ParseException {
        // Calendar.add carries over months and years, so the last day of a month yields the first
        // day of the next; unparseable input throws ParseException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        Date date = simpleDateFormat.parse(day);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // 在日历中增加 1 天
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        return simpleDateFormat.format(calendar.getTime());
    }



}
