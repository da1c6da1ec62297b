package so.wwb.sportbox.model.merchant.cache;

import java.io.Serializable;

/**
 * A converted pair of odds: h for the home (or big / odd) side, c for the other side.
 */
public class GeTyOddsChgRo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Float h;
    private Float c;

    public GeTyOddsChgRo() {
    }

    public GeTyOddsChgRo(Float h, Float c) {
        this.h = h;
        this.c = c;
    }

    public Float getH() { return h; }

    public void setH(Float h) { this.h = h; }

    public Float getC() { return c; }

    public void setC(Float c) { this.c = c; }
}
