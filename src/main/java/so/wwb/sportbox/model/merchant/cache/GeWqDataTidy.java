package so.wwb.sportbox.model.merchant.cache;

/**
 * Page tidy-up of the GeWqDataCache pages (see GeBaseDataTidy).
 */
public class GeWqDataTidy extends GeBaseDataTidy {
}
