package so.wwb.sportbox.model.merchant.auth.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * A player's wallet (id = the player's id): the balance and the API withdrawals of the statistics day.
 */
public class UserWallet implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Double balance;
    /** the total withdrawn on statisticsDate */
    private Double todayTotalBalance;
    private Date statisticsDate;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Double getBalance() { return balance; }

    public void setBalance(Double balance) { this.balance = balance; }

    public Double getTodayTotalBalance() { return todayTotalBalance; }

    public void setTodayTotalBalance(Double todayTotalBalance) { this.todayTotalBalance = todayTotalBalance; }

    public Date getStatisticsDate() { return statisticsDate; }

    public void setStatisticsDate(Date statisticsDate) { this.statisticsDate = statisticsDate; }
}
