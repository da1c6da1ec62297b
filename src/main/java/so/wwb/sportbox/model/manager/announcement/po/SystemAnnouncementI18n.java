/*
 * Holds one localized announcement text as an id, a locale string and the content, each nullable.
 */
package so.wwb.sportbox.model.manager.announcement.po;

import org.soul.commons.support.IEntity;

/**
 * The text of a system announcement in one locale.
 */
public class SystemAnnouncementI18n implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    /**
     * The field and its accessors are spelled local, not locale, so bean-property binding uses
     * that name.
     */
    private String local;
    private String content;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getLocal() { return local; }

    public void setLocal(String local) { this.local = local; }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }
}
