/*
 * Names each non-football play after its seven-digit id, with a Chinese label; the getters return
 * both unchanged. Following the pattern in the type's comment, the first two digits are the
 * SportGameEnum sport code, the third splits pre-match (1) from live (2), and the last four number
 * the plays in steps of ten.
 */
package so.wwb.sportbox.model.common.enums;

import org.soul.commons.enums.ICodeEnum;

/**
 * The plays of the sports other than football, by play id (bet.gamePlayId): 3s1xxxx pre-match, 3s2xxxx live
 * (s = 1 basketball, 2 tennis, 3 volleyball, 4 baseball, 5 other, 6 badminton, 7 snooker, 8 table tennis).
 */
public enum SportGamePlayNEnum implements ICodeEnum {
    /**
     * Basketball: 3110010 reads as sport "31", pre-match "1", play "0010", and its live twin
     * 3120010 names the same play.
     */
    BasketBall_3110010("3110010", "篮球让球"),
    BasketBall_3110020("3110020", "篮球大小"),
    BasketBall_3110030("3110030", "篮球单双"),
    BasketBall_3110040("3110040", "篮球胜负"),
    BasketBall_3110050("3110050", "篮球球队得分大小"),
    BasketBall_3120010("3120010", "篮球滚球让球"),
    BasketBall_3120020("3120020", "篮球滚球大小"),
    BasketBall_3120030("3120030", "篮球滚球单双"),
    BasketBall_3120040("3120040", "篮球滚球胜负"),
    BasketBall_3120050("3120050", "篮球滚球球队得分大小"),
    /**
     * Tennis orders its live plays differently, so 3210010 and 3220010 are different plays; here a
     * live id can't be found by changing only the third digit.
     */
    TENNIS_3210010("3210010", "网球独赢"),
    TENNIS_3210020("3210020", "网球让盘"),
    TENNIS_3210030("3210030", "网球大小"),
    TENNIS_3210040("3210040", "网球单双"),
    TENNIS_3210050("3210050", "网球局数大小"),
    TENNIS_3220010("3220010", "网球滚球让盘"),
    TENNIS_3220020("3220020", "网球滚球大小"),
    TENNIS_3220030("3220030", "网球滚球独赢"),
    TENNIS_3220040("3220040", "网球滚球局数大小"),
    /**
     * Volleyball is reordered the same way, and its live list has no odd/even play to pair with
     * 3310040.
     */
    VOLLEYBALL_3310010("3310010", "排球独赢"),
    VOLLEYBALL_3310020("3310020", "排球让分"),
    VOLLEYBALL_3310030("3310030", "排球大小"),
    VOLLEYBALL_3310040("3310040", "排球单双"),
    VOLLEYBALL_3310050("3310050", "排球球队得分大小"),
    VOLLEYBALL_3320010("3320010", "排球滚球让分"),
    VOLLEYBALL_3320020("3320020", "排球滚球大小"),
    VOLLEYBALL_3320030("3320030", "排球滚球独赢"),
    VOLLEYBALL_3320040("3320040", "排球滚球球队得分大小"),
    /**
     * Baseball runs to 0070 in both phases, again with the live plays in a different order.
     */
    BASEBALL_3410010("3410010", "棒球独赢"),
    BASEBALL_3410020("3410020", "棒球让分"),
    BASEBALL_3410030("3410030", "棒球大小"),
    BASEBALL_3410040("3410040", "棒球单双"),
    BASEBALL_3410050("3410050", "棒球上半让分"),
    BASEBALL_3410060("3410060", "棒球上半大小"),
    BASEBALL_3410070("3410070", "棒球上半独赢"),
    BASEBALL_3420010("3420010", "棒球滚球让分"),
    BASEBALL_3420020("3420020", "棒球滚球大小"),
    BASEBALL_3420030("3420030", "棒球滚球独赢"),
    BASEBALL_3420040("3420040", "棒球滚球单双"),
    BASEBALL_3420050("3420050", "棒球滚球上半独赢"),
    BASEBALL_3420060("3420060", "棒球滚球上半让分"),
    BASEBALL_3420070("3420070", "棒球滚球上半大小"),
    /**
     * Four pre-match ids but six live ones: 3520050 and 3520060 have no pre-match partner.
     */
    OTHER_3510010("3510010", "其他独赢"),
    OTHER_3510020("3510020", "其他让球"),
    OTHER_3510030("3510030", "其他大小"),
    OTHER_3510040("3510040", "其他单双"),
    OTHER_3520010("3520010", "其他滚球独赢"),
    OTHER_3520020("3520020", "其他滚球让球"),
    OTHER_3520030("3520030", "其他滚球大小"),
    OTHER_3520040("3520040", "其他滚球单双"),
    OTHER_3520050("3520050", "其他滚球上半让球"),
    OTHER_3520060("3520060", "其他滚球上半大小"),
    /**
     * From badminton on, each sport has four plays per phase in one order, so changing the third
     * digit from 1 to 2 gives the live counterpart, e.g. 3610010 to 3620010.
     */
    BADMINTON_3610010("3610010", "羽毛球胜负"),
    BADMINTON_3610020("3610020", "羽毛球让分"),
    BADMINTON_3610030("3610030", "羽毛球大小"),
    BADMINTON_3610040("3610040", "羽毛球局数"),
    BADMINTON_3620010("3620010", "羽毛球滚球胜负"),
    BADMINTON_3620020("3620020", "羽毛球滚球让分"),
    BADMINTON_3620030("3620030", "羽毛球滚球大小"),
    BADMINTON_3620040("3620040", "羽毛球滚球局数"),
    SNOOKER_3710010("3710010", "斯诺克胜负"),
    SNOOKER_3710020("3710020", "斯诺克让分"),
    SNOOKER_3710030("3710030", "斯诺克大小"),
    SNOOKER_3710040("3710040", "斯诺克单双"),
    SNOOKER_3720010("3720010", "斯诺克滚球胜负"),
    SNOOKER_3720020("3720020", "斯诺克滚球让分"),
    SNOOKER_3720030("3720030", "斯诺克滚球大小"),
    SNOOKER_3720040("3720040", "斯诺克滚球单双"),
    TABLETENNIS_3810010("3810010", "乒乓球胜负"),
    TABLETENNIS_3810020("3810020", "乒乓球让分"),
    TABLETENNIS_3810030("3810030", "乒乓球大小"),
    TABLETENNIS_3810040("3810040", "乒乓球局数"),
    TABLETENNIS_3820010("3820010", "乒乓球滚球胜负"),
    TABLETENNIS_3820020("3820020", "乒乓球滚球让分"),
    TABLETENNIS_3820030("3820030", "乒乓球滚球大小"),
    TABLETENNIS_3820040("3820040", "乒乓球滚球局数");

    private final String code;
    private final String trans;

    SportGamePlayNEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
