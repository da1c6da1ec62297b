package so.wwb.sportbox.model.merchant.cache;

import java.util.Iterator;
import java.util.Map;

import so.wwb.sportbox.model.merchant.betting.po.SportsVo;

/**
 * Page tidy-up of a match cache before the feed writes a page again: the matches that came with that page (their
 * epage) go, and so do the leagues (inner maps) left empty. On the last page the matches of later pages go too,
 * since the feed no longer has those pages.
 */
public class GeBaseDataTidy {

    /** Drops the matches of the page. */
    public static void matRemoveByPage(Map<String, ?> data, Integer page) {
        remove(data, page, false);
    }

    /** Drops the matches of the page and of every later page. */
    public static void matRemoveByLastPage(Map<String, ?> data, Integer page) {
        remove(data, page, true);
    }

    /** Walks the nested maps; true when the map is empty afterwards. */
    private static boolean remove(Map<String, ?> data, Integer page, boolean andLater) {
        if (data == null || page == null) {
            return false;
        }
        Iterator<? extends Map.Entry<String, ?>> it = data.entrySet().iterator();
        while (it.hasNext()) {
            Object value = it.next().getValue();
            if (value instanceof Map) {
                @SuppressWarnings("unchecked")
                Map<String, ?> inner = (Map<String, ?>) value;
                if (remove(inner, page, andLater)) {
                    it.remove();
                }
            } else if (value instanceof SportsVo) {
                Integer epage = ((SportsVo) value).getEpage();
                if (epage != null && (epage.equals(page) || (andLater && epage > page))) {
                    it.remove();
                }
            }
        }
        return data.isEmpty();
    }
}
