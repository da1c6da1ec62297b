/*
 * Maps one row of the wallet view: account id, status code, last update and balance. Each is a
 * nullable wrapper or reference with a plain getter and setter.
 */
package so.wwb.sportbox.model.game.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * An account with its wallet balance (view v_sys_user_extend_wallet).
 */
public class VSysUserExtendWallet implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    /** SysUserStatus code */
    private String status;
    private Integer updateUser;
    private Date updateTime;
    /**
     * A Double, so the balance is null when not loaded and is a binary floating value, not an
     * exact decimal.
     */
    private Double balance;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getStatus() { return status; }

    public void setStatus(String status) { this.status = status; }

    public Integer getUpdateUser() { return updateUser; }

    public void setUpdateUser(Integer updateUser) { this.updateUser = updateUser; }

    public Date getUpdateTime() { return updateTime; }

    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }

    public Double getBalance() { return balance; }

    public void setBalance(Double balance) { this.balance = balance; }
}
