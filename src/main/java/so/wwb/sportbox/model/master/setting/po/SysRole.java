package so.wwb.sportbox.model.master.setting.po;

/**
 * A back-office role of a subsystem (table sys_role): the framework's role, under the sportbox model's name.
 */
public class SysRole extends org.soul.model.security.privilege.po.SysRole {

    private static final long serialVersionUID = 1L;
}
