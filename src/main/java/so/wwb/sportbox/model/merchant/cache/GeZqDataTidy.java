package so.wwb.sportbox.model.merchant.cache;

/**
 * Page tidy-up of the GeZqDataCache pages (see GeBaseDataTidy).
 */
public class GeZqDataTidy extends GeBaseDataTidy {
}
