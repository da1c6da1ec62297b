/*
 * Stores, for one sport type code, a seal type and a set of Integer time values. The values cover
 * the full and half periods, five numbered periods s1 to s5, and overtime for full and half. The
 * accessors read and write the fields directly. TyBallSealLog has the same time fields, so changes
 * to them usually need the same change there.
 */
package so.wwb.sportbox.model.manager.sys.po;

import org.soul.commons.support.IEntity;

/**
 * The ball-seal times of a sport (type = sport code): seconds before each period's end at which live betting closes.
 */
public class TyBallSeal implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    /**
     * type is a boxed Integer while sealType is a String. Compare both with equals, since == on
     * Integer values above 127 compares distinct objects.
     */
    private Integer type;
    private String sealType;
    /**
     * Each time value is a boxed Integer, so an unset one is null. Arithmetic such as
     * getFullSealTime() * 1000 throws NullPointerException in that case; check for null first.
     */
    private Integer fullSealTime;
    private Integer halfSealTime;
    /**
     * s1Time to s5Time are separate fields, not an array, so code that picks one by period number
     * needs its own mapping. Supporting a sixth period means a new field and accessor pair here
     * and in TyBallSealLog.
     */
    private Integer s1Time;
    private Integer s2Time;
    private Integer s3Time;
    private Integer s4Time;
    private Integer s5Time;
    private Integer fullSealOvertime;
    private Integer halfSealOvertime;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getType() { return type; }

    public void setType(Integer type) { this.type = type; }

    public String getSealType() { return sealType; }

    public void setSealType(String sealType) { this.sealType = sealType; }

    public Integer getFullSealTime() { return fullSealTime; }

    public void setFullSealTime(Integer fullSealTime) { this.fullSealTime = fullSealTime; }

    public Integer getHalfSealTime() { return halfSealTime; }

    public void setHalfSealTime(Integer halfSealTime) { this.halfSealTime = halfSealTime; }

    public Integer getS1Time() { return s1Time; }

    public void setS1Time(Integer s1Time) { this.s1Time = s1Time; }

    public Integer getS2Time() { return s2Time; }

    public void setS2Time(Integer s2Time) { this.s2Time = s2Time; }

    public Integer getS3Time() { return s3Time; }

    public void setS3Time(Integer s3Time) { this.s3Time = s3Time; }

    public Integer getS4Time() { return s4Time; }

    public void setS4Time(Integer s4Time) { this.s4Time = s4Time; }

    public Integer getS5Time() { return s5Time; }

    public void setS5Time(Integer s5Time) { this.s5Time = s5Time; }

    public Integer getFullSealOvertime() { return fullSealOvertime; }

    public void setFullSealOvertime(Integer fullSealOvertime) { this.fullSealOvertime = fullSealOvertime; }

    public Integer getHalfSealOvertime() { return halfSealOvertime; }

    public void setHalfSealOvertime(Integer halfSealOvertime) { this.halfSealOvertime = halfSealOvertime; }
}
