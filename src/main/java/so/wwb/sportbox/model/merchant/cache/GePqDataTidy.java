package so.wwb.sportbox.model.merchant.cache;

/**
 * Page tidy-up of the GePqDataCache pages (see GeBaseDataTidy).
 */
public class GePqDataTidy extends GeBaseDataTidy {
}
