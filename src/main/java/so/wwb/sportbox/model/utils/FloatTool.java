package so.wwb.sportbox.model.utils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic on float odds (through their decimal text, so 1.85f - 1 gives 0.85f).
 */
public class FloatTool {

    public static float subtract(float a, float b) {
        return new BigDecimal(Float.toString(a)).subtract(new BigDecimal(Float.toString(b))).floatValue();
    }
}
