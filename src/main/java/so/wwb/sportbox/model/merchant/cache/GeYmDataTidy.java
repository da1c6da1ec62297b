package so.wwb.sportbox.model.merchant.cache;

/**
 * Page tidy-up of the GeYmDataCache pages (see GeBaseDataTidy).
 */
public class GeYmDataTidy extends GeBaseDataTidy {
}
