// Stand-in for the in-house framework's currency formatting: amounts with thousands separators and two decimals.
package org.soul.commons.currency;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CurrencyTool {

    /** 1234.5 gives "1,234.50"; null gives "0.00". */
    public static String formatCurrency(Number amount) {
        DecimalFormat format = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(amount == null ? 0 : amount.doubleValue());
    }
}
