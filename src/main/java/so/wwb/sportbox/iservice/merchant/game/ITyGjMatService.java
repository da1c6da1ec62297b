package so.wwb.sportbox.iservice.merchant.game;

import java.util.List;

import so.wwb.sportbox.model.merchant.bet.vo.GeTyChampion;

/**
 * The player site's champion (outright) lists.
 */
public interface ITyGjMatService {

    /** The champion entries of a sport type, by order. */
    List<GeTyChampion> getListByType(Integer type);
}
