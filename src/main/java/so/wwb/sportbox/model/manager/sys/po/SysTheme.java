/*
 * Names one theme by an Integer id, a code and a display name, with plain accessors and no logic.
 */
package so.wwb.sportbox.model.manager.sys.po;

import org.soul.commons.support.IEntity;

/**
 * A back-office theme.
 */
public class SysTheme implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String code;
    private String name;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }
}
