package so.wwb.sportbox.model.merchant.cache;

/**
 * Page tidy-up of the GeQtDataCache pages (see GeBaseDataTidy).
 */
public class GeQtDataTidy extends GeBaseDataTidy {
}
